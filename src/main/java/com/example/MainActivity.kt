/*
 * Starts the app's Compose UI: the activity's onCreate sets its content to MainApp inside
 * MyApplicationTheme, and MainAppPreview renders the same tree under the same theme.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.ui.MainApp
import com.example.ui.theme.MyApplicationTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first because Android requires it before the activity builds its own
        // content.
        setContent {
            MyApplicationTheme {
                MainApp()
            }
        }
    }
}

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

@Composable
fun MainAppPreview() {
    MyApplicationTheme {
        MainApp()
    }
}

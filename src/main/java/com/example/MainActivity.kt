package com.example

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.ui.theme.MyApplicationTheme

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

@Composable
fun MainAppPreview() {
    // Wrapping MainApp in the theme lets the preview use the app's colors and typography instead
    // of the Material defaults.
    MyApplicationTheme {
        MainApp()
    }
}

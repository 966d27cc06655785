package com.example.ui.screens

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The Website tab: a WebView on [url] whose two clients report loading, history, title and errors
 * into the states held here.
 */
@Composable
fun WebViewScreen(url: String, onOpenMarketplace: () -> Unit, modifier: Modifier = Modifier) {
    val isLoading = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf(url) }
    val canGoBack = remember { mutableStateOf(false) }
    val canGoForward = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val progress = remember { mutableFloatStateOf(0f) }
    val pageTitle = remember { mutableStateOf("") }
    val webView = remember { mutableStateOf<WebView?>(null) }

    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { webView.value?.goBack() }, enabled = canGoBack.value) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            IconButton(onClick = { webView.value?.goForward() }, enabled = canGoForward.value) {
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Forward")
            }
            IconButton(onClick = { webView.value?.reload() }) {
                Icon(Icons.Filled.Refresh, contentDescription = "Reload")
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(pageTitle.value, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(currentUrl.value, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            IconButton(onClick = onOpenMarketplace) {
                Icon(Icons.Filled.Storefront, contentDescription = "Browse assets")
            }
        }
        if (isLoading.value) {
            LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
        }
        Box(modifier = Modifier.weight(1f)) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = WebViewNavigationClient(
                            this, isLoading, hasError, currentUrl, canGoBack, canGoForward, errorMessage, context
                        )
                        webChromeClient = ProgressChromeClient(progress, isLoading, pageTitle)
                        loadUrl(url)
                        webView.value = this
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            if (hasError.value) {
                Column(
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("The page could not be loaded", style = MaterialTheme.typography.titleMedium)
                    Text(errorMessage.value, color = MaterialTheme.colorScheme.error)
                    // The reload's onPageStarted clears the error.
                    Button(onClick = { webView.value?.reload() }) { Text("Retry") }
                }
            }
        }
    }
}

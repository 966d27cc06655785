/*
 * Forwards WebView loading callbacks into Compose state holders: progress becomes a 0–1 fraction,
 * loading stays true until progress reaches 100, and non-blank titles replace the stored page
 * title.
 */
package com.example.ui.screens

import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** Chrome client that reports page load progress and the page title. */
class ProgressChromeClient(
    private val progressState: MutableFloatState,
    private val isLoadingState: MutableState<Boolean>,
    private val pageTitleState: MutableState<String>
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The integer percent scales to a fraction, e.g. 42 becomes 0.42f and 100 becomes 1f.
        progressState.floatValue = newProgress / 100f
        if (newProgress < 100) {
            isLoadingState.value = true
        } else {
            isLoadingState.value = false
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Null or blank titles are skipped, so the last real title stays shown.
        if (!title.isNullOrBlank()) {
            pageTitleState.value = title
        }
    }
}

/*
 * Mirrors a WebView's navigation into Compose state and sends non-web links to other apps. Both
 * page callbacks refresh the URL and the back/forward flags; a page start sets loading and clears
 * any error, and a page finish clears loading. Main-frame errors set the error flag and message.
 * URL overriding claims mailto:, tel:, whatsapp: and intent: links by starting an activity, and
 * leaves every other URL to the WebView.
 */
package com.example.ui.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.runtime.MutableState

/** Web client that tracks navigation state and hands mailto:, tel:, whatsapp: and intent: links to other apps. */
class WebViewNavigationClient(
    private val webView: WebView,
    private val isLoadingState: MutableState<Boolean>,
    private val hasErrorState: MutableState<Boolean>,
    private val currentUrlState: MutableState<String>,
    private val canGoBackState: MutableState<Boolean>,
    private val canGoForwardState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String>,
    private val context: Context
) : WebViewClient() {

    /**
     * A new page start clears the error flag, so an earlier failure disappears once navigation
     * begins again.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        isLoadingState.value = true
        hasErrorState.value = false
        if (url != null) {
            currentUrlState.value = url
        }
        // The history flags are read from the constructor's webView, not from the callback's view
        // parameter.
        canGoBackState.value = webView.canGoBack()
        canGoForwardState.value = webView.canGoForward()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        isLoadingState.value = false
        if (url != null) {
            currentUrlState.value = url
        }
        canGoBackState.value = webView.canGoBack()
        canGoForwardState.value = webView.canGoForward()
    }

    /**
     * Only main-frame failures count, so a failed image or script leaves the page in its non-error
     * state.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            hasErrorState.value = true
            // Falls back to a fixed message when the error or its description is null.
            errorMessageState.value = error?.description?.toString() ?: "Network connection unavailable"
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL returns false, which lets the WebView handle it as usual.
        val url = request?.url?.toString() ?: return false
        
        // Intercept schema specific requests
        if (url.startsWith("mailto:")) {
            // Both branches return true, so the WebView never tries to load the mailto: URL
            // itself, even when no app takes it; the tel: branch below works the same way.
            return try {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                Toast.makeText(context, "No email client installed", Toast.LENGTH_SHORT).show()
                true
            }
        }
        
        if (url.startsWith("tel:")) {
            return try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                Toast.makeText(context, "No dialer installed", Toast.LENGTH_SHORT).show()
                true
            }
        }
        
        if (url.startsWith("whatsapp:") || url.startsWith("intent:")) {
            return try {
                // An intent: link carries its own action, data and package; like a browser, it may
                // reach only browsable activities, not a component that the page names.
                val intent = if (url.startsWith("intent:")) {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    }
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                // Unlike the mailto: and tel: branches, a failure here shows no message, and the
                // link is still consumed.
                true
            }
        }
        
        // Any other scheme, such as http or https, loads inside the WebView.
        return false
    }
}

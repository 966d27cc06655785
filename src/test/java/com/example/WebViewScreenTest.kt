package com.example

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.ui.AppTab
import com.example.ui.screens.ProgressChromeClient
import com.example.ui.screens.WebViewNavigationClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The WebView that the Website tab shows. */
fun Activity.webView(): WebView {
    fun View.find(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() }
    }
    return window.decorView.find()!!
}

@RunWith(AndroidJUnit4::class)
class WebViewScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val view by lazy { rule.activity.webView() }
    private val client by lazy { shadowOf(view).webViewClient }
    private val chrome by lazy { shadowOf(view).webChromeClient }

    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun error(description: String) = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = description
    }

    @Test
    fun loadsTheHomeAddressThroughBothClients() {
        assertEquals("https://company.example/", shadowOf(view).lastLoadedUrl)
        assertTrue(client is WebViewNavigationClient)
        assertTrue(chrome is ProgressChromeClient)
    }

    @Test
    fun onlyAMainFrameErrorShowsItsMessageAndRetryReloads() {
        rule.runOnUiThread { client.onReceivedError(view, request("https://cdn.example/a.png", false), error("image failed")) }
        rule.onNodeWithText("Retry").assertDoesNotExist()
        rule.runOnUiThread { client.onReceivedError(view, request("https://company.example/"), error("net::ERR_NAME_NOT_RESOLVED")) }
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertExists()
        rule.onNodeWithText("Retry").performClick()
        assertEquals(1, shadowOf(view).reloadInvocations)
        rule.runOnUiThread { client.onPageStarted(view, "https://company.example/", null) }
        rule.onNodeWithText("Retry").assertDoesNotExist()
    }

    @Test
    fun progressTitleAndHistoryShowAsTheClientsReport() {
        val progressBar = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        rule.runOnUiThread {
            chrome.onProgressChanged(view, 42)
            chrome.onReceivedTitle(view, "Acme Drafting")
        }
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.42f, 0f..1f))).assertExists()
        rule.onNodeWithContentDescription("Back").assertIsNotEnabled()
        rule.runOnUiThread {
            chrome.onProgressChanged(view, 100)
            chrome.onReceivedTitle(view, " ")
            shadowOf(view).setCanGoBack(true)
            client.onPageFinished(view, "https://company.example/about")
        }
        rule.onNode(progressBar).assertDoesNotExist()
        rule.onNodeWithText("Acme Drafting").assertExists()
        rule.onNodeWithText("https://company.example/about").assertExists()
        rule.onNodeWithContentDescription("Back").assertIsEnabled().performClick()
        assertEquals(1, shadowOf(view).goBackInvocations)
    }

    @Test
    fun mailtoAndIntentLinksGoToOtherAppsAndAreNotLoaded() {
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:contact@acmedrafting.example")))
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:contact@acmedrafting.example", intent.dataString)
        assertEquals("https://company.example/", shadowOf(view).lastLoadedUrl)

        assertTrue(client.shouldOverrideUrlLoading(view, request("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end")))
        val app = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals("zxing://scan/", app.dataString)
        assertEquals("com.example.scanner", app.`package`)

        shadowOf(rule.activity.application).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(view, request("tel:+94110000000")))
        assertEquals("No dialer installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(rule.activity.application).nextStartedActivity)
    }

    @Test
    fun marketplaceControlOpensTheAssetsTab() {
        rule.onNodeWithContentDescription("Browse assets").performClick()
        rule.onNodeWithTag(AppTab.MARKETPLACE.tag).assertIsSelected()
    }
}

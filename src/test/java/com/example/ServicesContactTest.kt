package com.example

import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.model.BimDataProvider
import com.example.ui.AppTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ServicesContactTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun onServiceControl(serviceId: String, label: String) {
        rule.onNodeWithTag(AppTab.SERVICES.tag).performClick()
        rule.onNode(hasText(label) and hasAnyAncestor(hasTestTag(serviceId))).performScrollTo().performClick()
    }

    private fun assertChosenCategory(label: String) {
        rule.onNodeWithTag(AppTab.CONTACT.tag).assertIsSelected()
        rule.onNode(hasText(label) and isSelectable()).assertIsSelected()
    }

    @Test
    fun inquiringOnAServicePreselectsItsLabelOrTheCatchAll() {
        onServiceControl("serv-autolisp", "Inquire")
        assertChosenCategory("AutoCAD Custom Scripting (AutoLISP)")
        onServiceControl("serv-talent-vault", "Inquire")
        assertChosenCategory("General Business / Collaboration")
    }

    @Test
    fun filledFormHandsTheEmailToTheMailApp() {
        rule.onNodeWithTag(AppTab.CONTACT.tag).performClick()
        rule.onNode(hasText("Revit / BIM API Automation") and isSelectable()).performScrollTo().performClick()
        rule.onNodeWithTag("contact_name").performTextInput("Ada")
        rule.onNodeWithTag("contact_email").performTextInput("ada@example.com")
        rule.onNodeWithTag("contact_message").performTextInput("Need a ribbon tool.")
        rule.onNodeWithText("Send Inquiry").performScrollTo().performClick()
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:${BimDataProvider.CONTACT_EMAIL}", intent.dataString)
        assertEquals("Revit / BIM API Automation", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Name: Ada\nEmail: ada@example.com\n\nNeed a ribbon tool.", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun blankFieldStopsTheSendAndSaysSo() {
        rule.onNodeWithTag(AppTab.CONTACT.tag).performClick()
        rule.onNodeWithTag("contact_name").performTextInput("Ada")
        rule.onNodeWithTag("contact_email").performTextInput("ada@example.com")
        rule.onNodeWithText("Send Inquiry").performScrollTo().performClick()
        rule.onNodeWithText("Please fill in your name, email and message.").assertExists()
        assertNull(shadowOf(rule.activity.application).nextStartedActivity)
    }

    @Test
    fun serviceWebsiteControlOpensItsPage() {
        onServiceControl("serv-drafting", "Website")
        rule.onNodeWithTag(AppTab.WEB.tag).assertIsSelected()
        assertEquals(BimDataProvider.services[2].targetUrl, shadowOf(rule.activity.webView()).lastLoadedUrl)
    }
}

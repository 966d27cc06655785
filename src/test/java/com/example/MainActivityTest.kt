package com.example

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.model.BimDataProvider
import com.example.ui.AppTab
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnWebsiteAndEachTabShowsItsScreen() {
        rule.onNodeWithTag("main_bottom_nav").assertExists()
        rule.onNodeWithTag(AppTab.WEB.tag).assertIsSelected()
        rule.onNodeWithContentDescription("Reload").assertExists()
        val screens = mapOf(
            AppTab.MARKETPLACE to BimDataProvider.assets.first().title,
            AppTab.SERVICES to BimDataProvider.services.first().title,
            AppTab.CONTACT to BimDataProvider.CONTACT_EMAIL,
            AppTab.SAVED to "No saved assets yet",
            AppTab.WEB to null
        )
        screens.forEach { (tab, heading) ->
            rule.onNodeWithTag(tab.tag).performClick().assertIsSelected()
            if (heading != null) rule.onNodeWithText(heading).assertExists()
        }
        rule.onNodeWithContentDescription("Reload").assertExists()
    }
}

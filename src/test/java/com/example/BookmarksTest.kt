package com.example

import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.model.BimDataProvider
import com.example.ui.AppTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BookmarksTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val assets = BimDataProvider.assets

    private fun toggle(title: String) =
        rule.onNodeWithContentDescription("Bookmark $title").performScrollTo().performClick()

    @Test
    fun savedAssetsShowWithTheirCountAndSurviveARestart() {
        rule.onNodeWithTag(AppTab.MARKETPLACE.tag).performClick()
        toggle(assets[0].title).assertIsOn()
        toggle(assets[3].title).assertIsOn()
        rule.onNodeWithContentDescription("Bookmark ${assets[1].title}").assertIsOff()
        val stored = rule.activity.getSharedPreferences("slbim_prefs", Context.MODE_PRIVATE)
            .getStringSet("bookmarked_ids", null)
        assertEquals(setOf(assets[0].id, assets[3].id), stored)

        rule.activityRule.scenario.recreate()
        rule.onNodeWithTag(AppTab.SAVED.tag).performClick()
        rule.onNodeWithText("2", useUnmergedTree = true).assertExists()
        assets.forEachIndexed { index, asset ->
            rule.onNodeWithTag(asset.id).run { if (index == 0 || index == 3) assertExists() else assertDoesNotExist() }
        }
        toggle(assets[0].title)
        rule.onNodeWithTag(assets[0].id).assertDoesNotExist()
        rule.onNodeWithTag(assets[3].id).assertExists()
        rule.onNodeWithText("1", useUnmergedTree = true).assertExists()
    }

    @Test
    fun categoryFilterShowsOnlyThatCategory() {
        rule.onNodeWithTag(AppTab.MARKETPLACE.tag).performClick()
        rule.onNodeWithText("Revit Families").performClick()
        assets.forEach { asset ->
            rule.onNodeWithTag(asset.id).run { if (asset.category == "Revit Families") assertExists() else assertDoesNotExist() }
        }
        rule.onNodeWithText("All").performClick()
        assets.forEach { rule.onNodeWithTag(it.id).assertExists() }
    }

    @Test
    fun openingAnAssetShowsItsPageOnTheWebsiteTab() {
        rule.onNodeWithTag(AppTab.MARKETPLACE.tag).performClick()
        val asset = assets[4]
        rule.onNode(hasText("View on website") and hasAnyAncestor(hasTestTag(asset.id))).performScrollTo().performClick()
        rule.onNodeWithTag(AppTab.WEB.tag).assertIsSelected()
        assertEquals(asset.targetUrl, shadowOf(rule.activity.webView()).lastLoadedUrl)
    }

    @Test
    fun emptySavedTabLeadsToTheAssets() {
        rule.onNodeWithTag(AppTab.SAVED.tag).performClick()
        rule.onNodeWithText("Browse assets").performClick()
        rule.onNodeWithTag(AppTab.MARKETPLACE.tag).assertIsSelected()
    }
}

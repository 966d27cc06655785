/*
 * Builds the app's shell: a bottom navigation bar over a content area that shows one screen per
 * AppTab. MainApp owns all state the screens share: the selected tab, the URL the web screen
 * loads, the category handed to the contact screen, and the set of bookmarked ids. Screens never
 * switch tabs themselves; they call lambdas that set the target state first and then change
 * currentTab. Bookmarks are loaded from SharedPreferences on first composition and written back on
 * every toggle, so the badge, marketplace and saved screens always read the same set.
 */
package com.example.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.ui.screens.BookmarksScreen
import com.example.ui.screens.ContactScreen
import com.example.ui.screens.MarketplaceScreen
import com.example.ui.screens.ServicesScreen
import com.example.ui.screens.WebViewScreen
import com.example.ui.theme.BimBlue
import com.example.ui.theme.BimNavy900

@Composable
fun MainApp() {
    val context = LocalContext.current
    // Wrapped in remember so the preferences lookup runs once for this composition instead of on
    // every recomposition.
    val sharedPrefs = remember { context.getSharedPreferences("slbim_prefs", Context.MODE_PRIVATE) }
    
    // Core navigation tab state
    var currentTab by rememberSaveable { mutableStateOf(AppTab.WEB) }
    
    // Web browser states
    var activeWebUrl by rememberSaveable { mutableStateOf("https://company.example/") }
    
    // Inquiry information passing
    var inquiryInitialCategory by rememberSaveable { mutableStateOf("General Business / Collaboration") }
    
    // Reactive Bookmarks set manager
    val bookmarkedIds = remember {
        // Plain remember rather than rememberSaveable is enough here: if the state is lost, the
        // block reads SharedPreferences again and gets the toggled set back. The elvis operator
        // turns a null result from getStringSet into an empty set.
        mutableStateOf(
            sharedPrefs.getStringSet("bookmarked_ids", emptySet()) ?: emptySet()
        )
    }
    
    // Toggle persistent bookmark callback
    val toggleBookmark: (String) -> Unit = { id ->
        val currentIds = bookmarkedIds.value
        val newIds = if (currentIds.contains(id)) {
            // Builds a new set instead of mutating the one from getStringSet, which Android says
            // must not be modified. The new instance also triggers recomposition when it is
            // assigned to the state. For example, {"a","b"} toggled with "b" becomes {"a"}.
            currentIds - id
        } else {
            // Toggling an absent id adds it, so {"a","b"} toggled with "c" becomes {"a","b","c"}.
            // The write uses apply, which stores to disk asynchronously while the in-memory state
            // updates at once.
            currentIds + id
        }
        bookmarkedIds.value = newIds
        sharedPrefs.edit().putStringSet("bookmarked_ids", newIds).apply()
    }
    
    // innerPadding from the Scaffold is applied to the Box below so screen content is not drawn
    // under the navigation bar.
    Scaffold(
        bottomBar = {
            NavigationBar(
                containerColor = MaterialTheme.colorScheme.surface,
                tonalElevation = 6.dp,
                modifier = Modifier.windowInsetsPadding(
                    WindowInsets.navigationBars
                ).testTag("main_bottom_nav")
            ) {
                // Bar order follows AppTab's declaration order. Each item carries its tab's tag so
                // tests can find it.
                AppTab.entries.forEach { tab ->
                    val isSelected = currentTab == tab
                    NavigationBarItem(
                        selected = isSelected,
                        onClick = { currentTab = tab },
                        icon = {
                            if (tab == AppTab.SAVED && bookmarkedIds.value.isNotEmpty()) {
                                // Only the SAVED tab gets a badge, and only while at least one id
                                // is bookmarked. Three bookmarks show "3".
                                BadgedBox(
                                    badge = {
                                        Badge {
                                            Text(text = bookmarkedIds.value.size.toString())
                                        }
                                    }
                                ) {
                                    Icon(
                                        imageVector = if (isSelected) tab.selectedIcon else tab.unselectedIcon,
                                        contentDescription = tab.label
                                    )
                                }
                            } else {
                                // Covers every other tab, and SAVED when the set is empty, so no
                                // badge showing "0" is ever drawn.
                                Icon(
                                    imageVector = if (isSelected) tab.selectedIcon else tab.unselectedIcon,
                                    contentDescription = tab.label
                                )
                            }
                        },
                        label = {
                            Text(
                                text = tab.label,
                                style = MaterialTheme.typography.labelSmall,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                            )
                        },
                        modifier = Modifier.testTag(tab.tag),
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = BimNavy900,
                            selectedTextColor = BimBlue,
                            indicatorColor = BimBlue.copy(alpha = 0.2f),
                            unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )
                }
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the selected tab's screen is composed. Leaving a tab removes its screen from
            // the composition along with any state it remembered locally.
            when (currentTab) {
                AppTab.WEB -> {
                    // The URL shown here is whatever a cross-screen link last stored in
                    // activeWebUrl, or the home page at start.
                    WebViewScreen(
                        url = activeWebUrl,
                        onOpenMarketplace = { currentTab = AppTab.MARKETPLACE },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                AppTab.MARKETPLACE -> {
                    // Gets the current set by value plus the shared toggle. After a toggle, the
                    // new set recomposes this screen with updated bookmark flags.
                    MarketplaceScreen(
                        bookmarkedIds = bookmarkedIds.value,
                        onToggleBookmark = toggleBookmark,
                        onNavigateWeb = { url ->
                            activeWebUrl = url
                            currentTab = AppTab.WEB
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                AppTab.SERVICES -> {
                    // onPrefillInquiry stores the chosen category before switching to CONTACT, so
                    // ContactScreen receives it as initialCategory on its first composition.
                    ServicesScreen(
                        onPrefillInquiry = { category ->
                            inquiryInitialCategory = category
                            currentTab = AppTab.CONTACT
                        },
                        onNavigateWeb = { url ->
                            activeWebUrl = url
                            currentTab = AppTab.WEB
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                AppTab.CONTACT -> {
                    // onGoToWeb resets the browser to the home URL rather than returning to the
                    // last page visited.
                    ContactScreen(
                        initialCategory = inquiryInitialCategory,
                        onGoToWeb = {
                            activeWebUrl = "https://company.example/"
                            currentTab = AppTab.WEB
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                AppTab.SAVED -> {
                    // Shares the same set and toggle as the marketplace, so removing a bookmark
                    // here also updates the marketplace flags and the badge count.
                    BookmarksScreen(
                        bookmarkedIds = bookmarkedIds.value,
                        onToggleBookmark = toggleBookmark,
                        onNavigateWeb = { url ->
                            activeWebUrl = url
                            currentTab = AppTab.WEB
                        },
                        onGoToMarketplace = { currentTab = AppTab.MARKETPLACE },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

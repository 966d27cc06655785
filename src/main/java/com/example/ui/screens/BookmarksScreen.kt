package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.model.BimDataProvider

/** The Saved tab: the bookmarked assets, in catalogue order; the toggle on each card removes it. */
@Composable
fun BookmarksScreen(
    bookmarkedIds: Set<String>,
    onToggleBookmark: (String) -> Unit,
    onNavigateWeb: (String) -> Unit,
    onGoToMarketplace: () -> Unit,
    modifier: Modifier = Modifier
) {
    val savedAssets = BimDataProvider.assets.filter { it.id in bookmarkedIds }
    if (savedAssets.isEmpty()) {
        Column(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("No saved assets yet", style = MaterialTheme.typography.titleMedium)
            Text("Bookmark an asset to find it here.", style = MaterialTheme.typography.bodyMedium)
            Button(onClick = onGoToMarketplace) { Text("Browse assets") }
        }
        return
    }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Saved Assets (${savedAssets.size})", style = MaterialTheme.typography.headlineSmall)
        savedAssets.forEach { asset -> AssetCard(asset, true, onToggleBookmark, onNavigateWeb) }
    }
}

package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.example.model.BimDataProvider

/** The Services tab: each service with a link to its page and an inquiry prefilled for it. */
@Composable
fun ServicesScreen(
    onPrefillInquiry: (String) -> Unit,
    onNavigateWeb: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Services", style = MaterialTheme.typography.headlineSmall)
        BimDataProvider.services.forEach { service ->
            Card(modifier = Modifier.fillMaxWidth().testTag(service.id)) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(service.category, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                    Text(service.title, style = MaterialTheme.typography.titleMedium)
                    Text(service.description, style = MaterialTheme.typography.bodyMedium)
                    Text("Key capabilities", style = MaterialTheme.typography.labelLarge)
                    service.keyCapabilities.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = { onNavigateWeb(service.targetUrl) }) { Text("Website") }
                        // Inquiry labels are not service titles; a service without its own label
                        // takes the last one, the catch-all.
                        Button(onClick = {
                            onPrefillInquiry(
                                BimDataProvider.inquiryCategories.find { it == service.title }
                                    ?: BimDataProvider.inquiryCategories.last()
                            )
                        }) { Text("Inquire") }
                    }
                }
            }
        }
    }
}

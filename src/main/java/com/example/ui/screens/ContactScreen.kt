package com.example.ui.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.example.model.BimDataProvider

/** The Inquiries tab: a form that hands the inquiry to the mail app, and the firm's contact details. */
@Composable
fun ContactScreen(initialCategory: String, onGoToWeb: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    var category by rememberSaveable(initialCategory) { mutableStateOf(initialCategory) }
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var message by rememberSaveable { mutableStateOf("") }
    var formError by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Send an Inquiry", style = MaterialTheme.typography.headlineSmall)
        Text("Category", style = MaterialTheme.typography.labelLarge)
        BimDataProvider.inquiryCategories.forEach { label ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .selectable(selected = label == category, onClick = { category = label }, role = Role.RadioButton),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = label == category, onClick = null)
                Text(label, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
        OutlinedTextField(name, { name = it }, label = { Text("Name") }, modifier = Modifier.fillMaxWidth().testTag("contact_name"))
        OutlinedTextField(email, { email = it }, label = { Text("Email") }, modifier = Modifier.fillMaxWidth().testTag("contact_email"))
        OutlinedTextField(message, { message = it }, label = { Text("Message") }, minLines = 4, modifier = Modifier.fillMaxWidth().testTag("contact_message"))
        if (formError.isNotEmpty()) {
            Text(formError, color = MaterialTheme.colorScheme.error)
        }
        Button(onClick = {
            if (name.isBlank() || email.isBlank() || message.isBlank()) {
                formError = "Please fill in your name, email and message."
                return@Button
            }
            formError = ""
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${BimDataProvider.CONTACT_EMAIL}"))
                .putExtra(Intent.EXTRA_SUBJECT, category)
                .putExtra(Intent.EXTRA_TEXT, "Name: $name\nEmail: $email\n\n$message")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No email client installed", Toast.LENGTH_SHORT).show()
            }
        }) { Text("Send Inquiry") }

        Text("Contact", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        Text(BimDataProvider.FOUNDER_NAME, style = MaterialTheme.typography.bodyMedium)
        Text(BimDataProvider.CONTACT_EMAIL, style = MaterialTheme.typography.bodyMedium)
        Text(BimDataProvider.LOCATION, style = MaterialTheme.typography.bodyMedium)
        Text(BimDataProvider.WEBSITE_URL, style = MaterialTheme.typography.bodyMedium)
        OutlinedButton(onClick = onGoToWeb) { Text("Visit Website") }
    }
}

/*
 * Lists the fixed set of app tabs; each entry carries a display label, a filled icon for its
 * selected state, an outlined icon for its unselected state, and a string tag.
 */
package com.example.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Entries keep their declaration order in values() and entries, so moving a line reorders anything
 * that iterates over them.
 */
enum class AppTab(
    val label: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val tag: String
) {
    WEB("Website", Icons.Filled.Language, Icons.Outlined.Language, "tab_web"),
    MARKETPLACE("Assets", Icons.Filled.Storefront, Icons.Outlined.Storefront, "tab_marketplace"),
    SERVICES("Services", Icons.Filled.Build, Icons.Outlined.Build, "tab_services"),
    CONTACT("Inquiries", Icons.Filled.Mail, Icons.Outlined.Mail, "tab_contact"),
    /**
     * SAVED is the one entry whose outlined icon has a different name from its filled icon:
     * Bookmark versus BookmarkBorder.
     */
    SAVED("Saved", Icons.Filled.Bookmark, Icons.Outlined.BookmarkBorder, "tab_saved")
}

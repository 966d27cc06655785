/*
 * Defines the app's named colour constants as ARGB values, each one fully opaque.
 */
package com.example.ui.theme

import androidx.compose.ui.graphics.Color

val BimNavy900 = Color(0xFF0B192C)
val BimNavy800 = Color(0xFF1E3E62)
val BimNavy700 = Color(0xFF244872)
val BimBlue = Color(0xFF0284C7)
val BimLightBlue = Color(0xFF38BDF8)
val BimCyan = Color(0xFF06B6D4)
val BimAccent = Color(0xFFF59E0B)
val BimSuccess = Color(0xFF10B981)
val Slate50 = Color(0xFFF8FAFC)
val Slate100 = Color(0xFFF1F5F9)
val Slate200 = Color(0xFFE2E8F0)
val Slate700 = Color(0xFF334155)
val Slate800 = Color(0xFF1E293B)
val Slate900 = Color(0xFF0F172A)

/**
 * Despite their names, the Purple and Pink values are blues, navies and greys: Purple80 matches
 * BimLightBlue, Purple40 matches BimBlue, PurpleGrey40 matches BimNavy800 and Pink40 matches
 * BimNavy900.
 */
val Purple80 = Color(0xFF38BDF8)
val PurpleGrey80 = Color(0xFF94A3B8)
val Pink80 = Color(0xFF7DD3FC)

val Purple40 = Color(0xFF0284C7)
val PurpleGrey40 = Color(0xFF1E3E62)
val Pink40 = Color(0xFF0B192C)

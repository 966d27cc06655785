/*
 * Wraps content in MaterialTheme with a colour scheme chosen from the system dark mode and an
 * opt-in dynamic colour flag. The two fixed schemes are built once from the palette constants.
 * Wallpaper-based schemes are built on each call, and only when dynamic colour applies.
 */
package com.example.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * In the dark scheme, the surface is a literal navy that is not one of the named palette colours,
 * and any role not listed keeps its Material 3 default.
 */
private val DarkColorScheme = darkColorScheme(
    primary = BimLightBlue,
    onPrimary = BimNavy900,
    primaryContainer = BimNavy800,
    onPrimaryContainer = BimLightBlue,
    secondary = BimCyan,
    onSecondary = Color.Black,
    tertiary = BimAccent,
    background = Slate900,
    onBackground = Slate50,
    surface = Color(0xFF162032),
    onSurface = Slate50,
    surfaceVariant = Slate800,
    onSurfaceVariant = PurpleGrey80,
    outline = Slate700
)

private val LightColorScheme = lightColorScheme(
    primary = BimBlue,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE0F2FE),
    onPrimaryContainer = BimNavy900,
    secondary = BimNavy800,
    onSecondary = Color.White,
    tertiary = BimAccent,
    background = Slate50,
    onBackground = Slate900,
    surface = Color.White,
    onSurface = Slate900,
    surfaceVariant = Slate100,
    onSurfaceVariant = Slate700,
    outline = Slate200
)

/**
 * App-wide Material 3 theme.
 */
@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic colour (Android 12+) is opt-in
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The cases are checked in order, and dynamic colour wins only when it is requested and the
    // device runs API 31 (S) or newer; for example, dynamicColor true on API 30 falls through to
    // the fixed dark or light scheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext is read only in this branch, because the dynamic schemes need it.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}

/*
 * Immutable value holding one service offering's text, capability bullets and link.
 */
package com.example.model

data class BimService(
    val id: String,
    val title: String,
    val category: String,
    val description: String,
    val keyCapabilities: List<String>,
    val targetUrl: String
)

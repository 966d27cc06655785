/*
 * Holds one catalogue entry's display text, feature bullets and link; badge and downloadInfo fall
 * back to their defaults when omitted.
 */
package com.example.model

data class BimAsset(
    val id: String,
    val title: String,
    val category: String,
    val format: String,
    val shortDesc: String,
    val fullDesc: String,
    val features: List<String>,
    val targetUrl: String,
    val badge: String = "Available",
    val downloadInfo: String = "Digital Asset Delivery"
)

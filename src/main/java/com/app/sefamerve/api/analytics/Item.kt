/*
 * Describes one line with an integer id, double price and integer quantity.
 */
package com.app.sefamerve.api.analytics

data class Item(
    val id: Int,
    val price: Double,
    val quantity: Int
)

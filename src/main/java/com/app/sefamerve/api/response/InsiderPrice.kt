/*
 * Holds a price in seven currencies, one Double field per currency code.
 */
package com.app.sefamerve.api.response

data class InsiderPrice(
    val EGP: Double,
    val EUR: Double,
    val GBP: Double,
    val MYR: Double,
    val QAR: Double,
    val TRY: Double,
    val USD: Double
)

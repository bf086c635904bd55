/*
 * One Double price per listed currency code, none of them nullable.
 */
package com.app.sefamerve.api.response

data class OriginalPrice(
    val EGP: Double,
    val EUR: Double,
    val GBP: Double,
    val MYR: Double,
    val QAR: Double,
    val TRY: Double,
    val USD: Double
)

/*
 * Holds one integer per currency code, seven currencies in all.
 */
package com.app.sefamerve.api.response

data class Discount(
    val EGP: Int,
    val EUR: Int,
    val GBP: Int,
    val MYR: Int,
    val QAR: Int,
    val TRY: Int,
    val USD: Int
)

/*
 * Formats an InsiderPrice as a two-decimal amount plus a currency label chosen by currency code.
 */
@file:JvmName("InsiderProductResponseKt")

package com.app.sefamerve.api.response

fun InsiderPrice.getPrice(currencyCode: String): String{
    val result = when (currencyCode) {
        "TRY" -> TRY to "TL"
        "MYR" -> MYR to currencyCode
        "USD" -> USD to currencyCode
        "GBP" -> GBP to currencyCode
        "QAR" -> QAR to currencyCode
        "EUR" -> EUR to currencyCode
        "EGP" -> EGP to currencyCode
        else -> 0.0 to currencyCode
    }

    // For example, TRY 12.5 gives "12.50 TL", and an unmatched "JPY" gives "0.00 JPY"; the decimal
    // separator follows the default locale.
    return "%.2f ${result.second}".format(result.first)
}

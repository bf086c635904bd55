/*
 * Holds one cart option value, with its price and weight stored next to their prefix strings.
 */
package com.app.sefamerve.api.response

data class OptionValueCartResponse(
    val image: String,
    val option_value_id: Int,
    val option_value_name: String,
    val price: String,
    val price_prefix: String,
    val product_option_value_id: Int,
    val quantity: Int,
    val subtract: Int,
    val weight: Int,
    val weight_prefix: String
)

/*
 * A product option id with its values; the list may be null.
 */
package com.app.sefamerve.api.response

data class OptionsResponse(
    val option_values: List<OptionValueResponse>?,
    val product_option_id: Int
)

/*
 * Insider product list result with its data items, success flag, total count and types.
 */
package com.app.sefamerve.api.response

data class InsiderProductResponse(
    val data: List<Data>,
    val success: Boolean,
    val total: Int,
    val types: Types
)

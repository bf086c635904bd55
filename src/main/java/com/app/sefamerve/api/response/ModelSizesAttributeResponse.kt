/*
 * Pairs a title string with a description string, both required.
 */
package com.app.sefamerve.api.response

data class ModelSizesAttributeResponse(
    val description: String,
    val title: String
)

/*
 * Holds one filter option; _isSelected is the only mutable field, defaults false, and counts in
 * equality.
 */
package com.app.sefamerve.api.response

data class FilterItemResponse(
    val row_id: Int,
    val total: Int,
    val url_parameter: String,
    val value: String,
    val value_tr: String,
    var _isSelected: Boolean = false
)

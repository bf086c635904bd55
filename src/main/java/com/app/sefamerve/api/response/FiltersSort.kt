/*
 * Has the same shape as FilterResponse, except that items may be null.
 */
package com.app.sefamerve.api.response

data class FiltersSort(
    val items: List<FilterItemResponse>?,
    val key: String,
    val label: String,
    val type: String
)

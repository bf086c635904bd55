/*
 * Wraps the category item list, where each item carries a banner and its children.
 */
package com.app.sefamerve.api.response

data class CategoryResponse(
    val category_items: List<CategoryItemResponse>
)

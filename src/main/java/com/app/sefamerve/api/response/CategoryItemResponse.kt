/*
 * Groups a named category item with one banner and a non-null list of child entries.
 */
package com.app.sefamerve.api.response

data class CategoryItemResponse(
    val banner: CategoryBannerResponse,
    val childs: List<CategoryChildResponse>,
    val name: String
)

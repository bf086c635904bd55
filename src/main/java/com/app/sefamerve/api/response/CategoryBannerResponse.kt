/*
 * Holds a category banner's id, image string and a double ratio value.
 */
package com.app.sefamerve.api.response

data class CategoryBannerResponse(
    val banner_id: Int,
    val image: String,
    val ratio: Double
)

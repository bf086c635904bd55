/*
 * Groups banners under a title and type, with a single content ratio.
 */
package com.app.sefamerve.api.response

data class BannerGroupResponse(
    val banners: List<BannerResponse>,
    val content_ratio: Double,
    val title: String,
    val type: String
)

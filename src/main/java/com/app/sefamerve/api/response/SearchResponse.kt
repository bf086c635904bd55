/*
 * Holds search data: a banner list plus the default keyword, current keyword, path and placeholder
 * strings.
 */
package com.app.sefamerve.api.response

data class SearchResponse(
    val banners: List<BannerResponse>,
    val default_keyword: String,
    val keyword: String,
    val path: String,
    val placeholder: String
)

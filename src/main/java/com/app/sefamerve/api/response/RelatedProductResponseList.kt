package com.app.sefamerve.api.response

/**
 * Wraps RelatedProductResponse entries under a single field named list.
 */
data class RelatedProductResponseList(
    val list: List<RelatedProductResponse>
)

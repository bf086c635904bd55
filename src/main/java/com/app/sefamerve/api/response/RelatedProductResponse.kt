package com.app.sefamerve.api.response

/**
 * Related product entry; both prices are kept as String, the link as LinkResponse.
 */
data class RelatedProductResponse(
    val image: String,
    val link: LinkResponse,
    val name: String,
    val price: String,
    val price_market: String,
)

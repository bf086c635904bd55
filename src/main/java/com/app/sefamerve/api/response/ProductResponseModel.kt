/*
 * Pairs a non-null product with its banner, content ratio and item-type string.
 */
package com.app.sefamerve.api.response

import com.app.sefamerve.utils.ProductModel

data class ProductResponseModel (
    val banner: BannerResponse,
    val content_ratio: Double,
    val item_type: String,
    val product: ProductModel
)

/*
 * Plain value for one product-list entry; every field has a default, so ProductListModel() builds
 * an empty one.
 */
package com.app.sefamerve.fragment.productlist

import com.app.sefamerve.api.response.ProductResponseModel

data class ProductListModel(
    val viewType: Int = 0,
    val pageTitle: String = "",
    val productResponseModel: ProductResponseModel? = null
)

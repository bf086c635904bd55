/*
 * Product listing data: items, filters, filters_sort, products_count, sub_pages and title,
 * extending BaseResponse.
 */
package com.app.sefamerve.api.response

data class ProductsResponse(
    val customer_id: Int,
    val filters: ArrayList<FilterResponse>,
    val filters_sort: FiltersSort,
    val items: List<ProductResponseModel>,
    val products_count: Int,
    val sub_pages: SubPages,
    val title: String,
) : BaseResponse()

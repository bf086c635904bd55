/*
 * Holds a cart's display and numeric totals, customer id, link, total quantity, and a product list
 * that may be null.
 */
package com.app.sefamerve.api.response

data class CartResponse(
    val cart_total: String,
    val cart_total_float: Double,
    val customer_id: Int,
    val link: LinkResponse,
    val products: List<ProductCartResponse>?,
    val total_quantity_in_cart: Int
): BaseResponse()

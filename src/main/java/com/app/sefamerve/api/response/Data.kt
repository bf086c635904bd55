/*
 * Item record with category names, discount, image URL, in_stock Int, item id, locale, name,
 * original price and an InsiderPrice price.
 */
package com.app.sefamerve.api.response

data class Data(
    val category: List<String>,
    val discount: Discount,
    val image_url: String,
    val in_stock: Int,
    val item_id: String,
    val locale: String,
    val name: String,
    val original_price: OriginalPrice,
    val price: InsiderPrice
)

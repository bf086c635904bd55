/*
 * Holds one product's catalog, pricing, stock and display fields as an immutable value. Every
 * field is a constructor val, so an instance is built whole and changed only by copying it.
 */
package com.app.sefamerve.utils

import com.app.sefamerve.api.response.BadgeResponse
import com.app.sefamerve.api.response.ImagesResponse
import com.app.sefamerve.api.response.LinkResponse
import com.app.sefamerve.api.response.QuantityLimitResponse

/**
 * As a data class, its equals, hashCode and copy cover every listed field, lists included. Only
 * images may be null; all other fields must be given non-null. Prices appear both as Strings and
 * as Doubles (price and price_float, cart_discount_price and cart_discount_price_float), and
 * nothing here keeps each pair in step. options_summary and sub_products hold untyped entries.
 */
data class ProductModel(
    val advise_cart_limit: Int,
    val advise_discount_percent: Int,
    val badges: List<BadgeResponse>,
    val brand_id: Int,
    val cart_discount_price: String,
    val cart_discount_price_float: Double,
    val category_name: String,
    val category_name_tr: String,
    val color_hex: String,
    val date_available: String,
    val date_start: String,
    val date_stock_update: String,
    val default_category_id: Int,
    val delay_day: Int,
    val ga_cart_discount: Int,
    val images: ImagesResponse?,
    val instock: Boolean,
    val link: LinkResponse,
    val manufacturer_id: Int,
    val max_quantity: Int,
    val meta_description: String,
    val meta_keyword: String,
    val model: String,
    val name: String,
    val name_tr: String,
    val options_summary: List<Any>,
    val page_type: String,
    val price: String,
    val price_float: Double,
    val price_market: String,
    val product_id: Int,
    val product_type: String,
    val promotion_status: Int,
    val quantity: Int,
    val quantity_limit: QuantityLimitResponse,
    val sort_order: Int,
    val status: Int,
    val stock_status_id: Int,
    val stock_type: Int,
    val sub_products: List<Any>,
    val tax_class_id: Int,
    val tax_rate: Int,
    val variety_id: Int,
    val variety_name: String,
    val variety_name_tr: String,
)

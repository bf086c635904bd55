/*
 * Holds one product's analytics fields in a data class whose properties are all nullable and
 * default to null, so callers can name only the fields they know.
 */
package com.app.sefamerve.api.analytics

/**
 * Only image_url is a var, so it alone can change after construction; copy() makes a new instance
 * with any other property replaced.
 */
data class ProductAnalyticsModel(
    val id: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val quantity: Long? = null,
    val variant: String? = null,
    val category: String? = null,
    val category_id: String? = null,
    val dimension6: String? = null,
    val dimension7: Boolean? = null,
    val dimension8: String? = null,
    val dimension9: Int? = null,
    val dimension10: String? = null,
    val dimension11: String? = null,
    val dimension14: String? = null,
    val dimension15: String? = null,
    val list: String? = null,
    val position: Int? = null,
    val brand: String? = null,
    var image_url: String? = null,
    val dimension12: String? = null,
    val dimension13: String? = null,
    val dimension18: String? = null,
    val dimension20: String? = null,
)

/*
 * Holds order-level string fields such as tax, coupon, revenue and shipping, none nullable.
 */
package com.app.sefamerve.api.analytics

data class ActionField(

    val Tax: String,
    val affiliation: String,
    val coupon: String,
    val dimension37: String,
    val id: String,
    val revenue: String,
    val shipping: String
)

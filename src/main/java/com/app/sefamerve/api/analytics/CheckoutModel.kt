/*
 * Pairs a checkout option and numeric step with a mutable product list.
 */
package com.app.sefamerve.api.analytics

data class CheckoutModel(
    val option: String,
    val products: ArrayList<ProductAnalyticsModel>,
    val step: Long
)

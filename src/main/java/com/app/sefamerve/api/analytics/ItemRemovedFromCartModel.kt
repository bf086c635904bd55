/*
 * Pairs an event name string with the nested ecommerce removal payload.
 */
package com.app.sefamerve.api.analytics

data class ItemRemovedFromCartModel(
    val ecommerce: EcommerceItemRemovedModel,
    val event: String
)

/*
 * Wraps one ProductstemRemovedModel in a remove property, adding a nesting level.
 */
package com.app.sefamerve.api.analytics

data class EcommerceItemRemovedModel(
    val remove: ProductstemRemovedModel
)

/*
 * Bundles an account and email string with a read-only list of Item entries.
 */
package com.app.sefamerve.api.analytics

data class CriteoPurchaseModel(

    val account: String,
    val email: String,
    val items: List<Item>
)

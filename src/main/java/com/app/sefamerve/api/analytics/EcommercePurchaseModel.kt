/*
 * Nests one EcommercePurchaseItem under a purchase property, adding a level.
 */
package com.app.sefamerve.api.analytics

data class EcommercePurchaseModel(

    val purchase: EcommercePurchaseItem
)

/*
 * Combines ActionField totals, Criteo purchase data and a product list into one object.
 */
package com.app.sefamerve.api.analytics

data class EcommercePurchaseItem(
  val actionField: ActionField,

    val criteo: CriteoPurchaseModel,
  val  products: ArrayList<ProductAnalyticsModel>
)

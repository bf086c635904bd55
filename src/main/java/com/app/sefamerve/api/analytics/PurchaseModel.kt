/*
 * Groups ecommerce purchase data with iscm, orderId and revenue, all non-null.
 */
package com.app.sefamerve.api.analytics

data class PurchaseModel(val ecommerce: EcommercePurchaseModel, val iscm:String, val orderId:String, val revenue:Double)

/*
 * Wraps an ArrayList of product analytics records in one data-class payload.
 */
package com.app.sefamerve.api.analytics

data class ProductstemRemovedModel(val products:ArrayList<ProductAnalyticsModel>)

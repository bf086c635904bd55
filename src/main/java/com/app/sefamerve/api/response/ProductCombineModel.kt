/*
 * Holds one product's listing data as immutable values, including discount figures, a quantity
 * limit and option data.
 */
package com.app.sefamerve.api.response

/**
 * Unlike the cart model, link may be null, variety_id is a String and quantity is an Int; data
 * class equality compares every property.
 */
data class ProductCombineModel(
      val brand_id:Int,
      val default_category_id: Int,
      val discount_percent : Int,
      val discount_price_float: Double,
      val ga_cart_discount : Int,
      val image : String,
      val instock: Boolean,
      val link:LinkResponse?,
      val manufacturer_id:Int,
      val name: String,
      val options: OptionsResponse,
      val price: String,
      val price_float : Double,
      val price_market : String,
      val product_id:Int,
      val quantity: Int,
      val quantity_limit: QuantityLimitResponse,
      val variety_id:String,
      val variety_name:String,
      val variety_name_tr :String
)

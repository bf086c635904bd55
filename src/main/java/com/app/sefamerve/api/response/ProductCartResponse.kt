/*
 * Holds one product line of a cart as immutable values, with nested discount, link and option
 * objects.
 */
package com.app.sefamerve.api.response

/**
 * Price is kept twice, as a String and as price_float, a Double; quantity_in_cart is a Long.
 */
data class ProductCartResponse(
   val brand_id:Int,
   val cart_discount:CartDiscountResponse,
   val cart_key: String,
   val default_category_id: Int,
   val discount: Int,
   val ga_cart_discount : Int,
   val image : String,
   val instock: Boolean,
   val link:LinkResponse,
   val manufacturer_id: Int,
   val name: String,
   val options: OptionsCartResponse,
   val price: String,
   val price_float : Double ,
   val product_id:Int,
   val quantity_in_cart: Long,
   val variety_id:Int,
   val variety_name:String,
   val variety_name_tr :String
)

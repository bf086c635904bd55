/*
 * Holds one product's full detail, covering identity, pricing, stock, media, options, sizes,
 * reviews and related lists, each held in its own nested response type.
 */
package com.app.sefamerve.api.response

import java.io.Serializable

/**
 * Only product_id has to be given; keyword defaults to null and every other field is nullable with
 * no default, so each must be passed. Java serialization also needs every non-null nested value to
 * be Serializable.
 */
data class ProductModelResponse(
   /** The product's address name, as in its share link. */
   val keyword: String? = null,
   val product_id: Int,
   val attributes:List<AttributeResponse>?,
   val brand_id: Int?,
   val cart_discount: CartDiscountResponse?,
   val default_category_id: Int?,
   val delivery_dates: DeliveryDates?,
   val description: String?,
   val discount: Int?,
   val favorites: Favorites?,
   val ga_cart_discount: Int?,
   val images: List<ImageResponse>?,
   val instock: Boolean?,
   val manufacturer_id: Int?,
   val model_sizes: ModelSizesResponse?,
   val name: String?,
   val options: OptionsResponse?,
   val price: String?,
   val price_float: Double?,
   val price_market: String?,
   val product_review: ProductReview?,
   val quantity: Int?,
   val related_products:List<RelatedProductResponse>?,
   val return_rules: ReturnRules?,
   val similar_products:List<SimilarProduct>?,
   val size_chart_link: String?,
   val size_chart_link_inch: String?,
   val title: String?,
   val variety_id: Int?,
   val variety_name: String?,
   val variety_name_tr: String?
) : Serializable

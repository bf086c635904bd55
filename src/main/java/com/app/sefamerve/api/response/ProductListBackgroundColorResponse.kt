/*
 * Holds a colour as red, green, blue and opacity integer parts.
 */
package com.app.sefamerve.api.response

data class ProductListBackgroundColorResponse(
      val blue:Int,
      val green: Int,
      val opacity: Int,
      val red: Int
)

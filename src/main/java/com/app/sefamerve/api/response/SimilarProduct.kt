/*
 * Describes a similar product by name, colour hex string, image and link.
 */
package com.app.sefamerve.api.response

data class SimilarProduct(
    val color_hex: String,
    val image: String,
    val link: LinkResponse,
    val name: String
)

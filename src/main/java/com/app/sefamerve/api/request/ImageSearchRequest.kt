/*
 * Carries one image, held as a string, for an image search request.
 */
package com.app.sefamerve.api.request

data class ImageSearchRequest(
    val image: String
)

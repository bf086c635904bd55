/*
 * Holds one image as a full-size string and a thumbnail string, and @Keep stops shrinking from
 * removing it.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class ImageResponse(
    val full: String,
    val thumb: String
)

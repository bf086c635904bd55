/*
 * Image set with width, height, an optional ratio and a nullable list of entries.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class ImagesResponse(
    val height: Int,
    val items: List<ImagesItemModel>?,
    val ratio: Double?,
    val width: Int
)

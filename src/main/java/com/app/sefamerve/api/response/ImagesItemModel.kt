/*
 * One image entry: its image string and whether it is the default.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class ImagesItemModel(
    val image: String,
    val is_default: Boolean
)

/*
 * Image search result with nullable product ids and photo class, extending BaseResponse.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class ImageSearchResponse(
    val product_ids: String?,
    val photo_class: String?,
) : BaseResponse()

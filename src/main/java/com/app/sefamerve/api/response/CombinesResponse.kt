/*
 * Response body with a banner, combine list items, customer id and title, extending BaseResponse.
 */
package com.app.sefamerve.api.response

data class CombinesResponse(
    val banner: BannerResponse,
    val combines: List<CombineListItemResponse>,
    val customer_id: Int,
    val title: String
) : BaseResponse()

/*
 * Index payload bundling home, menus, search, an optional category and a customer id, extending
 * BaseResponse.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class IndexResponse(
    val category: CategoryResponse?,
    val customer_id: Int,
    val home: HomeResponse,
    val menus: MenusResponse,
    val search: SearchResponse
) : BaseResponse()

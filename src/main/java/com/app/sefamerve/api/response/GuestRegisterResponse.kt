/*
 * Adds an integer customer_id to the fields of BaseResponse.
 */
package com.app.sefamerve.api.response

data class GuestRegisterResponse(
    val customer_id: Int
) : BaseResponse()

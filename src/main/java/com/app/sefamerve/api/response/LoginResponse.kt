/*
 * Extends BaseResponse with a customer id and a customer info object.
 */
package com.app.sefamerve.api.response

data class LoginResponse(
    val customer_id: Int,
    val customer_info: CustomerInfoResponse
) : BaseResponse()

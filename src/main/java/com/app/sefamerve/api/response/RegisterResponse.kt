/*
 * Holds a customer_id alongside whatever members BaseResponse itself declares.
 */
package com.app.sefamerve.api.response

data class RegisterResponse(
    val customer_id: Int
) : BaseResponse()

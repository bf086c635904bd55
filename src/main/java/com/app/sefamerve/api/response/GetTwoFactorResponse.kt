/*
 * Adds a ref string to the fields of BaseResponse.
 */
package com.app.sefamerve.api.response

data class GetTwoFactorResponse(
    val ref: String
) : BaseResponse()

/*
 * Wraps one required product detail in the shared base response.
 */
package com.app.sefamerve.api.response

data class ProductResponse(
    val product: ProductModelResponse
): BaseResponse()

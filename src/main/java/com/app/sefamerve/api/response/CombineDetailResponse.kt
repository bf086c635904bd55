package com.app.sefamerve.api.response

/**
 * Pairs one combine detail model with a customer id, as a subclass of BaseResponse.
 */
data class CombineDetailResponse(
    val combine: CombineDetailModelResponse,
    val customer_id: Int
) : BaseResponse()

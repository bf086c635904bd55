package com.app.sefamerve.api.response

/**
 * Holds one combine's list of ProductCombineModel entries and is used in
 * CombineDetailModelResponse's combines list.
 */
data class CombineModelResponse(
        val products: List<ProductCombineModel>
)

/*
 * Holds a list of entries, each carrying a title and a description.
 */
package com.app.sefamerve.api.response

data class ModelSizesResponse(
    val model_sizes_attributes: List<ModelSizesAttributeResponse>
)

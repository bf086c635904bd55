package com.app.sefamerve.api.response

/**
 * Holds one combine list entry with its id, name, link and list of images.
 */
data class CombineListItemResponse(
    val id: Int,
    val images: List<CombineListImageResponse>,
    val link: LinkResponse,
    val name: String
)

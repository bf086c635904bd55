package com.app.sefamerve.api.response

/**
 * Holds a single url string and is used in each combine list item's image list.
 */
data class CombineListImageResponse(
        val url: String
)

/*
 * Holds one child entry of a category, made up of its id, link and name.
 */
package com.app.sefamerve.api.response

data class CategoryChildResponse(
    val child_id: Int,
    val link: LinkResponse,
    val name: String
)

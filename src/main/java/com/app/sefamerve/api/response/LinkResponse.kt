/*
 * Pairs a path string with a type string as one read-only value.
 */
package com.app.sefamerve.api.response

data class LinkResponse(
    val path: String,
    val type: String
)

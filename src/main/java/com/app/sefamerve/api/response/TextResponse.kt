/*
 * Pairs a display text with a link string.
 */
package com.app.sefamerve.api.response

data class TextResponse(
    val link: String,
    val text: String
)

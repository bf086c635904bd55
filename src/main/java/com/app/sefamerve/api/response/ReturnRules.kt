package com.app.sefamerve.api.response

/**
 * Pairs a title with its description text, both plain strings.
 */
data class ReturnRules(
    val description: String,
    val title: String,
)

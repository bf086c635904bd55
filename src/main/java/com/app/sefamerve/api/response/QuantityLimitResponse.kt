/*
 * Pairs min and max quantity bounds as plain integers, with no validation.
 */
package com.app.sefamerve.api.response

data class QuantityLimitResponse(
    val max: Int,
    val min: Int,
)

/*
 * Pairs an attribute name with the list of values it can take.
 */
package com.app.sefamerve.api.response

data class AttributeResponse(
    val attribute_name: String,
    val attribute_values: List<AttributeValue>
)

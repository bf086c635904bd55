/*
 * One attribute value with a description; its string form is only the value name.
 */
package com.app.sefamerve.api.response

  data class AttributeValue(
    val attribute_value_name: String,
    val description: String
) {
    override fun toString(): String {
        return attribute_value_name
    }
}

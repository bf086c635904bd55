/*
 * Wraps a single list of TextResponse items, its only field.
 */
package com.app.sefamerve.api.response

data class RegisterReadedMembershipResponse(
    val texts: List<TextResponse>
)

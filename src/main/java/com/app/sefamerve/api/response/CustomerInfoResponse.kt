/*
 * Customer fields, where email alone is nullable and every other field is non-null.
 */
package com.app.sefamerve.api.response

data class CustomerInfoResponse(
    val firstname: String,
    val id: Int,
    val lastname: String,
    val third_id: String,
    val email: String?,
    val cskx: String
)

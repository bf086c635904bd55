/*
 * Pairs a success code with its message text.
 */
package com.app.sefamerve.api.response

data class SuccessResponse(
    val success_code: String,
    val success_message: String
)

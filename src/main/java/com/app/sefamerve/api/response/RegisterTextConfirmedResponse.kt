package com.app.sefamerve.api.response

/**
 * Holds only a texts list of TextResponse entries, nothing more.
 */
data class RegisterTextConfirmedResponse(
    val texts: List<TextResponse>
)

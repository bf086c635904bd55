package com.app.sefamerve.api.response

/**
 * Single field: a list of TextResponse items under the name texts.
 */
data class RegisterTextRegisterAdNotifyResponse(
    val texts: List<TextResponse>
)

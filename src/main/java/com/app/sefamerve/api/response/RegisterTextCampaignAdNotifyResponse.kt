package com.app.sefamerve.api.response

/**
 * Wraps one list of TextResponse items and carries nothing else.
 */
data class RegisterTextCampaignAdNotifyResponse(
    val texts: List<TextResponse>
)

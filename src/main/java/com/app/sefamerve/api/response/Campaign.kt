/*
 * Campaign content given as a list of banner groups.
 */
package com.app.sefamerve.api.response

data class Campaign(
    val banner_group: List<BannerGroupResponse>
)

/*
 * Wraps the list of banner groups held under banner_group.
 */
package com.app.sefamerve.api.response

data class DiscoverResponse(
    val banner_group: List<BannerGroupResponse>
)

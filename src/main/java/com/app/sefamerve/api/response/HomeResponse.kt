/*
 * Pairs a Campaign with the DiscoverResponse banner groups.
 */
package com.app.sefamerve.api.response

data class HomeResponse(
    val campaign: Campaign,
    val discover: DiscoverResponse
)

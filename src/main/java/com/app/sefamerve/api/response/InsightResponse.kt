/*
 * Insight entry with a value, a rest link, and whether login is required.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class InsightResponse(
    val require_login: Boolean,
    val rest_link: LinkResponse,
    val value: String
)

/*
 * Autocomplete result holding insights, plus the result, status and message lists from
 * BaseResponse.
 */
package com.app.sefamerve.api.response

data class AutoCompleteResponse(
    val insights: List<InsightResponse>
): BaseResponse()

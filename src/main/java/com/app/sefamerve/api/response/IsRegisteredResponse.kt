/*
 * Reports whether a user is registered, extending BaseResponse.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class IsRegisteredResponse(
    val is_registered: Boolean
) : BaseResponse()

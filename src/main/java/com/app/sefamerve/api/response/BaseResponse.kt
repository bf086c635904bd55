/*
 * Base for responses; by default result is false, status is -1 and both message lists are empty.
 */
package com.app.sefamerve.api.response

abstract class BaseResponse(
    val result: Boolean = false,
    val status: Int = -1,
    val success: List<SuccessResponse> = arrayListOf(),
    val errors: List<ErrorResponse> = arrayListOf()
) {
    /**
     * Reads only result, so status and the error list do not affect it.
     */
    val isSuccess: Boolean
        get() = result
}

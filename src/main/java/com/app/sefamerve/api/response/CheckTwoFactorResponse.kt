package com.app.sefamerve.api.response

/**
 * Carries one boolean two-factor result as a subclass of BaseResponse.
 */
data class CheckTwoFactorResponse(
    val two_factor_result: Boolean
) : BaseResponse()

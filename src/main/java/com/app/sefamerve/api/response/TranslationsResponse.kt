/*
 * Wraps a TranslationsModelResponse and also inherits whatever BaseResponse declares.
 */
package com.app.sefamerve.api.response

data class TranslationsResponse(
    val translations: TranslationsModelResponse
): BaseResponse()

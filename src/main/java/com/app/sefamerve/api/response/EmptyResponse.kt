package com.app.sefamerve.api.response

/** A response that carries only the common fields (result, status, errors). */
class EmptyResponse : BaseResponse()

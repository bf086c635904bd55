/*
 * Wraps a list of CountryResponse entries in a BaseResponse.
 */
package com.app.sefamerve.api.response

data class CountriesResponse(
    val countries: List<CountryResponse>
) : BaseResponse()

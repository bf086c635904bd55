/*
 * Country record with code, id, currency, languages code and name.
 */
package com.app.sefamerve.api.response

data class CountryResponse(
    val code: String,
    val country_id: Int,
    val currency: String,
    val languages_code: String,
    val name: String
) {
    /**
     * Returns only the name, so string conversion yields just the country name.
     */
    override fun toString(): String {
        return name
    }
}

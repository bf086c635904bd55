/*
 * Holds a single flag, is_my_favorite, for the favourite state.
 */
package com.app.sefamerve.api.response

data class Favorites(
    val is_my_favorite: Boolean
)

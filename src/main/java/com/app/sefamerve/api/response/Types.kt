/*
 * Holds a single integer field, tpop.
 */
package com.app.sefamerve.api.response

data class Types(
    val tpop: Int
)

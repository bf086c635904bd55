/*
 * Wraps an untyped item list; its elements are Any, so callers must cast them.
 */
package com.app.sefamerve.api.response

data class SubPages(
    val items: List<Any>
)

/*
 * One comment entry: customer name, selected star count, comment date string and text.
 */
package com.app.sefamerve.api.response

data class CommentResponse(
    val customer_name: String,
    val selected_stars: Int,
    val comment_date: String,
    val comment: String
)

/*
 * Carries a product's review data: avarage_score and its label, comments with comments_count,
 * labels and selected_stars.
 */
package com.app.sefamerve.api.response

data class ProductReview(
    val avarage_score: Double,
    val avarage_score_label: String,
    val comments: List<CommentResponse>,
    val comments_count: Int,
    val comments_label: String,
    val label: String,
    val selected_stars: Int,
)

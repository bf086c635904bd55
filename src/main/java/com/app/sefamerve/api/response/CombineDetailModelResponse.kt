package com.app.sefamerve.api.response

/**
 * Holds a combine's title, description, image string and a mutable ArrayList of combine models.
 */
data class CombineDetailModelResponse(
        val combines: ArrayList<CombineModelResponse>,
        val description: String,
        val image: String,
        val title: String
)

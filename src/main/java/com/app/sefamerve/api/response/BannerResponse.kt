/*
 * One banner with its ids, image, width, height, ratio, link and two titles.
 */
package com.app.sefamerve.api.response

data class BannerResponse(
    val banner_id: Int,
    val banner_image_id: Int,
    val height: Int,
    val image: String,
    val link: LinkResponse,
    val ratio: Double,
    val title: String,
    val title_tr: String,
    val width: Int
)

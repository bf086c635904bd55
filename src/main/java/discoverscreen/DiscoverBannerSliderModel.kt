/*
 * Groups banner items under a slider title with a content_ratio value.
 */
package discoverscreen

import java.util.ArrayList

data class DiscoverBannerSliderModel(
    val title: String,
    val content_ratio: Double,
    val items: ArrayList<DiscoverBannerModel>
)

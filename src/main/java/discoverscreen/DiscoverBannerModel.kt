/*
 * Holds one banner's image URL and ratio, with an optional link and the banner response it came
 * from.
 */
package discoverscreen

import com.app.sefamerve.api.response.BannerResponse
import com.app.sefamerve.api.response.LinkResponse

data class DiscoverBannerModel(
    val imageUrl: String,
    val ratio: Double,
    val linkResponse: LinkResponse?,
    val originalBannerModel: BannerResponse?
)

package app.tracking

import discoverscreen.DiscoverBannerSliderModel

/** The slider's content_ratio under the name BannerFactory reads. */
val DiscoverBannerSliderModel.contentRatio: Double
    get() = content_ratio

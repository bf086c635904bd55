package tracking

import app.adapter.AdapterItemBinding
import app.databinding.BannerTabsBindingBase
import com.app.sefamerve.MainActivity
import databinding.BannerItemBinding

/** The banner rows of app.tracking (BannerFactory) under the names callers import from here. */
fun createBannerSlider(mainActivity: MainActivity?): AdapterItemBinding<BannerTabsBindingBase> =
    app.tracking.createBannerSlider(mainActivity)

/**
 * Forwards unchanged; closeAfterClick and getHalfOfScreen pass straight to app.tracking.
 */
fun createBannerItem(mainActivity: MainActivity?, closeAfterClick: Boolean, getHalfOfScreen: Boolean): AdapterItemBinding<BannerItemBinding> =
    app.tracking.createBannerItem(mainActivity, closeAfterClick, getHalfOfScreen)

/** The screens' name for AppConfig.trackingDisabled. */
object Tracking {
    // A getter, so each read sees AppConfig's current value.
    val disabled: Boolean
        get() = config.AppConfig.trackingDisabled
}

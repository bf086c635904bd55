package common

import app.adapter.AdapterItemBinding
import app.databinding.BannerTabsBindingBase
import com.app.sefamerve.MainActivity
import com.blankj.utilcode.util.SizeUtils
import databinding.BannerItemBinding

/** The banner rows of app.tracking (BannerFactory) under the names callers import from here. */
fun createBannerSlider(mainActivity: MainActivity?): AdapterItemBinding<BannerTabsBindingBase> =
    app.tracking.createBannerSlider(mainActivity)

/**
 * Both flags are passed on unchanged; the row itself is built in app.tracking, so changes to it
 * belong there.
 */
fun createBannerItem(mainActivity: MainActivity?, closeAfterClick: Boolean, getHalfOfScreen: Boolean): AdapterItemBinding<BannerItemBinding> =
    app.tracking.createBannerItem(mainActivity, closeAfterClick, getHalfOfScreen)

/** dp in pixels. */
fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())

/** True on a Huawei build without Google's services; this app is built with Google's. */
const val isHuawei: Boolean = config.isHms

/** The splash's name for AppConfig.trackingDisabled. */
val isScreenTrackingDisabled: Boolean
    get() = config.AppConfig.trackingDisabled

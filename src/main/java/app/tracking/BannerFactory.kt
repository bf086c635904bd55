/*
 * Creates two recycler-view item bindings for the discover screen: a banner slider and a single
 * banner. Each returns an AdapterItemBinding whose binder sizes its views from the screen width
 * and model ratios when a row is bound. The single banner also gets a click handler that can pop
 * the back stack, follow the banner's link and log analytics. The slider needs both its model and
 * the activity to be non-null; the banner needs its model.
 */
package app.tracking

import app.adapter.AdapterItemBinding
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import common.dp
import common.isHuawei
import databinding.BannerItemBinding
import app.databinding.BannerTabsBindingBase
import discoverscreen.DiscoverBannerPagerAdapter
import app.helper.ViewHelper
import util.screenWidth
import views.hide
import views.show

fun createBannerSlider(mainActivity: MainActivity?): AdapterItemBinding<BannerTabsBindingBase> {
    return AdapterItemBinding<BannerTabsBindingBase>(R.layout.item_discover_banner_slider).apply {
        // Pager height is screenWidth * contentRatio / first item ratio, so 1080 * 0.5 / 1.5 gives
        // 360 px. The item list must therefore hold at least one entry.
        binder = { main ->
            val slider = main.binding.sliderModel!!
            val viewPager = main.binding.bannerSliderViewPager
            var showTabs = true

            if (slider.title.isNotEmpty()) {
                main.binding.titleTextView.text = slider.title
                main.binding.titleTextView.show()

                // A titled slider gets a bottom margin and no tabs
                val marginParams = (viewPager.layoutParams as ViewGroup.MarginLayoutParams)
                // Only an 8 dp bottom margin is added. Assigning the params back to the view makes
                // the change take effect.
                marginParams.setMargins(dp(0), dp(0), dp(0), dp(8))
                viewPager.layoutParams = marginParams

                // A titled slider shows no tabs, so the tab layout is hidden further down.
                showTabs = false
            } else {
                main.binding.titleTextView.hide()
            }

            val layoutParams = (viewPager.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.height =
                (screenWidth() * slider.contentRatio / slider.items[0].ratio).toInt()
            main.binding.bannerSliderViewPager.layoutParams = layoutParams

            viewPager.adapter = DiscoverBannerPagerAdapter(mainActivity!!, slider.items, slider.contentRatio.toFloat())
            viewPager.offscreenPageLimit = 3

            if (showTabs) {
                // Tabs are shown only for an untitled slider. They are linked to the pager so the
                // indicator follows page swipes.
                main.binding.tabLayout.show()
                main.binding.tabLayout.setupWithViewPager(main.binding.bannerSliderViewPager)
            } else {
                main.binding.tabLayout.hide()
            }
        }
    }
}

fun createBannerItem(
    mainActivity: MainActivity?,
    closeAfterClick: Boolean,
    getHalfOfScreen: Boolean,
): AdapterItemBinding<BannerItemBinding> {
    return AdapterItemBinding<BannerItemBinding>(R.layout.item_discover_banner).apply {
        // The image height is the available width divided by the banner ratio. With a 1080 px
        // screen and a ratio of 2.0, a half-screen banner gets 540 / 2.0 = 270 px and a full-width
        // one gets 540 px.
        binder = { holder ->
            val banner = holder.binding.model!!
            val availableWidth = if (getHalfOfScreen) screenWidth() / 2 else screenWidth()
            val bannerHeight: Int = (availableWidth / banner.ratio).toInt()
            val layoutParams = holder.binding.imageView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = bannerHeight
            holder.binding.imageView.layoutParams = layoutParams
            Glide.with(holder.itemView).load(banner.imageUrl).into(holder.binding.imageView)
        }

        // Nothing happens when mainActivity is null. Otherwise the back stack is popped first when
        // closeAfterClick is set, and then any link is handled using the item view's id.
        onClick = {
            val banner = it.binding.model!!
            if (mainActivity != null) {
                if (closeAfterClick) {
                    mainActivity.navController.popBackStack()
                }
                banner.linkResponse?.let { link ->
                    ViewHelper.handleLinkClick(link, mainActivity, it.itemView.id)
                }

                // Analytics run only when the banner still holds its source response. The image
                // field is sent as creative_name and the adapter position as creative_slot.
                banner.originalBannerModel?.let { bannerResponse ->
                    val bannerId = bannerResponse.banner_id.toString()
                    val bannerName = bannerResponse.title
                    val bannerCategory = bannerResponse.image
                    // adapterPosition can be -1 if the row is no longer bound when it is clicked.
                    val bannerPosition = it.adapterPosition.toString()
                    // Skipped on Huawei devices. Elsewhere the same bundle, with the item bundle
                    // wrapped in a list, is logged under two event names.
                    if (!isHuawei) {
                        val ecommerceBundle = Bundle()
                        ecommerceBundle.run {
                            putString("item_id", bannerId)
                            putString("item_name", bannerName)
                            putString("creative_name", bannerCategory)
                            putString("creative_slot", bannerPosition)
                        }
                        val eventBundle = Bundle()
                        eventBundle.run {
                            putParcelableArrayList("items", arrayListOf(ecommerceBundle))
                            putString("content_type", "AnaSayfa_Keşfet")
                            putString("item_id", bannerId)
                        }
                        FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp())
                            .logEvent("select_content", eventBundle)
                        FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp())
                            .logEvent("select_promotion", eventBundle)
                    }

                }
            }
        }
    }
}

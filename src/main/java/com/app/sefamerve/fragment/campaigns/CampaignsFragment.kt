/*
 * Builds the campaigns screen from the home campaign banner groups in the shared app state. Each
 * vertical group adds its banners as separate DiscoverBannerModel rows. Each slider group becomes
 * a single DiscoverBannerSliderModel row holding its title, content ratio and banners. Groups of
 * any other type are dropped. The ItemAdapter maps each of the two model classes to its own
 * binding. The progress bar is shown before this work and hidden after it, all within the one
 * onViewCreated call.
 */
package com.app.sefamerve.fragment.campaigns

import app.adapter.ItemAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import campaigns.CampaignModel
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.fragment.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.CampaignsBindingBase
import discoverscreen.DiscoverBannerModel
import discoverscreen.DiscoverBannerSliderModel
import app.tracking.SpacingItemDecoration
import tracking.createBannerItem
import tracking.createBannerSlider
import util.DensityUtils
import config.AppConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

class CampaignsFragment : BaseFragment() {

    private var adapter: ItemAdapter? = null
    private val items = arrayListOf<Any>()

    val viewModel: CampaignModel by viewModel()

    lateinit var binding: CampaignsBindingBase

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.toolbarReset(true)

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // When tracking is enabled, this also sends a Firebase Analytics screenView event named
        // CampaignScreen, on top of the page view BaseFragment already records.
        if (!AppConfig.trackingDisabled) {
            Log.e("track_screen", "CampaignScreen")
            FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp()).also {
                val bundle =Bundle()
                bundle.putString("screenName", "CampaignScreen")
                it.logEvent("screenView", bundle)
            }
        }

        val appState = App.state.getIndex()
        // items is a field that outlives the view, so it is cleared first. Without this, a
        // recreated view would list every row twice.
        items.clear()


        // banner groups
        for (item in appState.home.campaign.banner_group) {
            // Type strings are compared exactly, so a value that differs only in case matches
            // neither branch and the group is skipped.
            if (item.type == "vertical") {
                // banner item adding
                for (banner in item.banners) {
                    items.add(
                        DiscoverBannerModel(
                            banner.image,
                            banner.ratio,
                            banner.link,
                            banner
                        )
                    )
                }
            } else if (item.type == "slider") {
                // banner slider adding
                val sliderBanners = arrayListOf<DiscoverBannerModel>()
                for (banner in item.banners) {
                    sliderBanners.add(
                        DiscoverBannerModel(
                            banner.image,
                            banner.ratio,
                            banner.link,
                            banner
                        )
                    )
                }
                // The slider takes the position of its group, so vertical banners and sliders keep
                // the order of banner_group.
                items.add(DiscoverBannerSliderModel(item.title, item.content_ratio, sliderBanners))
            }
        }


        adapter = ItemAdapter(items).apply {
            bindings[DiscoverBannerSliderModel::class.java] =
                createBannerSlider(requireActivity() as MainActivity)

            // Banner cards here pass false for both flags, whereas the autocomplete screen passes
            // true for both.
            bindings[DiscoverBannerModel::class.java] =
                createBannerItem(requireActivity() as MainActivity, false, false)
        }


        view.findViewById<RecyclerView>(R.id.campaignsRecyclerView).adapter = adapter
        view.findViewById<RecyclerView>(R.id.campaignsRecyclerView).addItemDecoration(
            SpacingItemDecoration(
                DensityUtils.dpToPx(
                    4f
                )
            )
        )


        // Both visibility changes happen inside this one method call, after the adapter and
        // decoration are set.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_campaigns, container, false)

    companion object {

    }

}

/*
 * Shows the Discover screen as a list of banners built from the index response that the view model
 * provides. onViewCreated resets the toolbar and logs a screen view, then calls initAdapter,
 * initObservers and finally getIndex, in that order, because the observer writes to the lateinit
 * adapter. On SUCCESS the observer stores the response, rebuilds the shared items list from the
 * banner groups and refreshes the adapter. ItemAdapter chooses how to draw each row from a
 * bindings map keyed by the item's class.
 */
package com.app.sefamerve.fragment.discover

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.RelatedProductResponse
import com.app.sefamerve.api.response.RelatedProductResponseList
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import common.createBannerItem
import common.createBannerSlider
import config.analyticsDisabled
import apicall.collectIn
import app.databinding.RelatedProductBindingBase
import app.databinding.RelatedProductsBinding
import discoverscreen.DiscoverBannerModel
import discoverscreen.DiscoverBannerSliderModel
import discoverscreen.DiscoverViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import apicall.Resource
import app.analytics.AnalyticsUtils
import app.helper.ViewHelper
import views.hide
import views.show

class DiscoverFragment : BaseFragment() {

    /**
     * The same list object is handed to ItemAdapter, so the observer changes it in place and then
     * calls notifyDataSetChanged. It holds DiscoverBannerModel and DiscoverBannerSliderModel
     * entries.
     */
    private val items = mutableListOf<Any>()

    /**
     * Set only at the end of initAdapter; a SUCCESS delivered before that would hit an
     * uninitialized property.
     */
    private lateinit var adapter: ItemAdapter

    private val viewModel: DiscoverViewModel by viewModel()

    /**
     * Read once when the fragment is built, so every bind uses this snapshot of the translations.
     */
    private val translations: TranslationsModelResponse = App.state.translations()

    private fun initAdapter() {
        // This local shadows the field until the last line of the method.
        val adapter = ItemAdapter(items)

        adapter.bindings[DiscoverBannerSliderModel::class.java] =
            createBannerSlider(requireActivity() as MainActivity)

        adapter.bindings[DiscoverBannerModel::class.java] =
            createBannerItem(requireActivity() as MainActivity, false, false)

        // Row type for RelatedProductResponseList: a caption and a nested list of related
        // products.
        val insiderProductItem =
            AdapterItemBinding<RelatedProductsBinding>(R.layout.item_discover_insider_product)
        insiderProductItem.binder = { holder ->
            holder.binding.recommendedProductsTextView.text =
                translations.product_detail_insider_recomendation_text

            //Related Products
            val relatedProductsAdapter = ItemAdapter(
                holder.binding.relatedProducts?.list ?: arrayListOf<RelatedProductResponse>()
            )

            val relatedProductItem =
                AdapterItemBinding<RelatedProductBindingBase>(R.layout.item_related_product)
            relatedProductItem.binder = RelatedProductBinder(holder)
            relatedProductItem.onClick = RelatedProductLinkOpener
            relatedProductsAdapter.bindings[RelatedProductResponse::class.java] = relatedProductItem
            holder.binding.recommendedProductsRecyclerView.setAdapter(relatedProductsAdapter)

            if (holder.binding.relatedProducts?.list
                    .isNullOrEmpty()
                    .not()
            ) {
                holder.binding.recommendedProductsTextView.isVisible = true
                holder.binding.recommendedProductsRecyclerView.invalidate()
            }
        }
        adapter.bindings[RelatedProductResponseList::class.java] = insiderProductItem

        // requireView works here because onViewCreated calls this after the view exists.
        requireView().findViewById<RecyclerView>(R.id.discoverRecyclerView).setAdapter(adapter)
        this.adapter = adapter
    }

    private fun initObservers() {
        viewModel.indexState.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // The view check keeps requireView from throwing when a state arrives
                        // while there is no view.
                        if (view != null) {
                            val progressBar =
                                requireView().findViewById<ProgressBar>(R.id.progressBar)
                            progressBar.show()
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        if (view != null) {
                            val progressBar =
                                requireView().findViewById<ProgressBar>(R.id.progressBar)
                            progressBar.hide()
                        }
                        // With null data or isSuccess false, only the progress bar changes and the
                        // list keeps its old contents.
                        val response = it.data
                        response?.let {
                            // Save response
                            if (it.isSuccess) {
                                App.state.saveIndexResponse(it)

                                // The response is stored both in App.state and in prefs under the
                                // key "SPPARAM_INDEX".
                                AnalyticsUtils.saveToPrefs("SPPARAM_INDEX", it)

                                // Map to items
                                items.clear()
                                val bannerGroups = it.home.discover.banner_group

                                // Group types other than "vertical" and "slider" are skipped.
                                // Example: a vertical group of 2, a slider of 3 and one other
                                // group give 3 items: 2 DiscoverBannerModel entries and 1
                                // DiscoverBannerSliderModel that wraps 3 banners.
                                for (group in bannerGroups) {
                                    // Each vertical banner becomes its own row.
                                    if (group.type == "vertical") {
                                        for (banner in group.banners) {
                                            items.add(
                                                DiscoverBannerModel(
                                                    banner.image,
                                                    banner.ratio,
                                                    banner.link,
                                                    banner
                                                )
                                            )
                                        }
                                    } else if (group.type == "slider") {
                                        // A slider group's banners are gathered into one slider
                                        // row that takes its title and content_ratio from the
                                        // group.
                                        val banners = arrayListOf<DiscoverBannerModel>()
                                        for (banner in group.banners) {
                                            banners.add(
                                                DiscoverBannerModel(
                                                    banner.image,
                                                    banner.ratio,
                                                    banner.link,
                                                    banner
                                                )
                                            )
                                        }
                                        items.add(
                                            DiscoverBannerSliderModel(
                                                group.title,
                                                group.content_ratio,
                                                banners
                                            )
                                        )
                                    }
                                }
                                // The whole list is redrawn because it was cleared and rebuilt.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        if (view != null) {
                            val progressBar =
                                requireView().findViewById<ProgressBar>(R.id.progressBar)
                            progressBar.hide()
                        }
                        // The error is logged, then shown to the user in the host activity.
                        com.blankj.utilcode.util.LogUtils.e(it.message, it.details)
                        ViewHelper.showMessage(it, requireActivity())
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_discover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.toolbarReset(true)

        //Firebase Analytics
        if (!analyticsDisabled) {
            val screenName = "DiscoverScreen"
            Log.e("track_screen", screenName)
            val bundle = Bundle().apply {
                putString("screenName", screenName)
            }
            FirebaseAnalytics.getInstance(
                com.blankj.utilcode.util.Utils.getApp()
            ).logEvent("screenView", bundle)
        }

        initAdapter()
        initObservers()

        // getIndex starts the load; its results reach the observer registered just above.
        viewModel.indexState.collectIn { viewModel.getIndex() }
    }

    /**
     * Passes the value straight to the callback and returns what the callback returns.
     */
    companion object {
        /** ForwardingObserver's discover kind: hands the value to the callback. */
        @JvmStatic
        fun invokeObserver(callback: Function1<Any?, Unit>, value: Any?) = callback(value)
    }
}

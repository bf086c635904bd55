/*
 * Shows combine items in a two-column grid backed by a Paging adapter, with a progress bar and an
 * empty-state text driven by the adapter's load states. onViewCreated builds the adapter and grid
 * first, then sets translated labels, then starts the observers; this order matters because every
 * collector reads combinesAdapter. Paging data comes from two merged sources: events from the view
 * model's channel wrapped in MappedFlow, and a flow fetched from getOrLoadCombinesFlow for each
 * value the view model's handle emits. Item clicks post a bus event and open the item's link when
 * one exists.
 */
package com.app.sefamerve.fragment.combinelist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.combinelist.CombinesViewModel
import app.combinelist.CombineListAdapter
import app.combinelist.MappedFlow
import app.tracking.SpacingDecoration
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import extensions.hide
import extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import app.helper.ViewHelper.handleLinkClick
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import utils.DensityUtils
import app.helper.ViewHelper

class CombineListFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin with saved-state support; its handle's live data decides which
     * combines flow is requested.
     */
    internal val viewModel by stateViewModel<CombinesViewModel>()
    /**
     * Read once when the fragment is constructed, so the labels set in initUI use this snapshot
     * rather than any later App.translations value.
     */
    val translations: TranslationsModelResponse = App.translations

    /**
     * Assigned in initAdapter; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var combinesAdapter: CombineListAdapter

    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_combinelist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.toolbarReset(false)
        // The screen-view event is sent only while AppConfig.trackingDisabled is false.
        if(!AppConfig.trackingDisabled){
            val screenName = "CombineListScreen"
            Log.e("track_screen", screenName)

            val params = Bundle()
            params.putString("screenName", screenName)
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", params)
        }

        //StatusBar
        ViewHelper.setStatusBar(requireActivity())

        initAdapter()
        initUI()
        initObservers()
    }

    private fun initAdapter() {
        // PRODUCT_CLICKED is posted on every click, even when the item or its link is null;
        // navigation happens only for a non-null link, and the clicked view's id is passed along.
        combinesAdapter = CombineListAdapter { position, item, view ->
            BusUtils.post("PRODUCT_CLICKED")
            item?.combineResponse?.link?.let {
                handleLinkClick(it, requireActivity() as MainActivity, view.id)
            }
        }
            .apply {
                (requireView().findViewById<RecyclerView>(R.id.combineListRecyclerView))?.adapter = this
            }
        (requireView().findViewById<RecyclerView>(R.id.combineListRecyclerView))?.apply {
            // The 4 dp gap is converted to pixels for the current screen density.
            addItemDecoration(SpacingDecoration(DensityUtils.dpToPx(4f)))
        }

        (requireView().findViewById<RecyclerView>(R.id.combineListRecyclerView))?.apply {
            // With two spans per row, a span size of 2 fills the row and 1 fills half of it.
            val manager = GridLayoutManager(requireContext(), 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 0 spans the full row, view type 1 a single column
                    return when (combinesAdapter.getItemViewType(position)) {
                        0 -> 2
                        1 -> 1
                        else -> -1
                    }

                }

            }
            layoutManager = manager
        }
    }

    private fun initObservers() {
        // launchWhenStarted pauses the collection while the view is below STARTED and resumes it
        // afterwards; the collections end with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the previous submitData when a newer PagingData arrives from
            // either source, and flatMapLatest drops the old combines flow when the handle emits a
            // new value.
            merge(
                MappedFlow(viewModel.events.receiveAsFlow().filterNotNull()),
                viewModel.handle.liveData().asFlow().flatMapLatest { viewModel.getOrLoadCombinesFlow(it) }
            ).collectLatest {
                combinesAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // distinctUntilChangedBy on refresh ignores append-only changes, and the filter keeps
            // only finished refreshes. After each completed refresh the list scrolls to the top,
            // and the empty text shows when itemCount is 0.
            combinesAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    (requireView().findViewById<RecyclerView>(R.id.combineListRecyclerView))?.scrollToPosition(0)
                    if (combinesAdapter.itemCount == 0) {
                        (requireView().findViewById<TextView>(R.id.emptyLayout))?.visibility = View.VISIBLE
                    } else {
                        (requireView().findViewById<TextView>(R.id.emptyLayout))?.visibility = View.GONE
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The bar is shown only while a refresh is loading; appending further pages leaves it
            // hidden.
            combinesAdapter.loadStateFlow.collectLatest {
                requireView().findViewById<ProgressBar>(R.id.progressBar)!!.apply {
                    if (it.refresh is LoadState.Loading) {
                        show()
                    } else {
                        hide()
                    }
                }
            }
        }
    }

    /**
     * Fills the filter, sort, apply and empty-state labels from the translations snapshot.
     */
    private fun initUI() {
        (requireView().findViewById<TextView>(R.id.filterButtonTextView))?.text = translations.product_list_filter_btn_group_filter
        (requireView().findViewById<TextView>(R.id.sortButtonTextView))?.text = translations.product_list_filter_btn_group_sort
        (requireView().findViewById<Button>(R.id.applyButton))?.text = translations.product_list_filter_apply_btn
        (requireView().findViewById<TextView>(R.id.emptyLayout))?.text = translations.product_list_product_not_found
    }
}

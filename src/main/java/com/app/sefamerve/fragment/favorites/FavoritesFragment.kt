/*
 * Shows the signed-in user's favourite products as a paged two-column grid, with a filter and sort
 * panel over it. onViewCreated builds the adapters before initObservers starts collecting, because
 * the observers write into those adapters and into the lists they share. The view model's filters
 * and sortValue fill expandableListTitle, expandableListDetail and sortItems, and user taps only
 * toggle _isSelected on those items. request then turns the selected items into viewModel.queryMap
 * and signals the paging to reload. The filter and sort buttons are only wired after a successful
 * login response.
 */
package com.app.sefamerve.fragment.favorites

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.api.response.FilterItemResponse
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.app.sefamerve.fragment.productlist.ProductListModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.FilterItemBindingBase
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import app.productlist.ProductListAdapter
import filter.FilterItemBinding
import app.adapter.ItemAdapter
import app.adapter.AdapterItemBinding
import app.tracking.SpacingDecoration
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import app.helper.ViewHelper.addToListMap
import app.helper.ViewHelper.handleLinkClick
import app.helper.ViewHelper.showMessage
import app.helper.ViewHelper.toQueryMap
import app.analytics.AnalyticsUtils
import prefs.SharedPrefs
import apicall.Resource
import util.DensityUtils
import app.helper.ViewHelper
import app.ui.DeviceUtils
import ext.hide
import ext.show
import viewmodel.ProductListViewModel
import kotlinx.android.synthetic.main.fragment_favorites.view.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class FavoritesFragment : BaseFragment() {
    val viewModel: ProductListViewModel by stateViewModel()
    val translations: TranslationsModelResponse = App.translations
    private lateinit var productsAdapter: ProductListAdapter
    private var filterRequestHashMap = hashMapOf<String, ArrayList<String>>()
    /**
     * Position of the only expanded filter group, or -1 when no group has been expanded yet.
     */
    private var lastExpandedPosition = -1
    private var expandableListTitle = ArrayList<FilterResponse>()
    /**
     * Keyed by the group's position in expandableListTitle, so both collections must be refilled
     * together or request and the child-click handler look up the wrong group.
     */
    private var expandableListDetail = HashMap<Int, List<FilterItemResponse>>()
    private lateinit var expandableListAdapter: FilterItemBinding
    private lateinit var sortAdapter: ItemAdapter
    private val sortItems = ArrayList<FilterItemResponse>()
    /**
     * Passed to toQueryMap on every query rebuild, both at startup and in request.
     */
    private var isFavorites: Boolean = true
    /**
     * Stays true until refreshAll runs, so the first successful login does not call request on top
     * of the initial paging load.
     */
    private var isFirstTime: Boolean = true
    override fun onResume() {
        super.onResume()
        viewModel.observeToken()
        SharedPrefs.getInstance().putBoolean("firstopenFilterFavorite", true)
        // IS_FAVORITE acts as a one-shot flag: when set, the screen is reset and reloaded, then
        // the flag is cleared so later resumes do not repeat the reset.
        if (SharedPrefs.getInstance().preferences.getBoolean("IS_FAVORITE", false)) {
            SharedPrefs.getInstance().putBoolean("firstopenFilterFavorite", true)
            refreshAll()
            SharedPrefs.getInstance().putBoolean("IS_FAVORITE", false)
            request()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.toolbarReset(true)
        if (!config.AppConfig.trackingDisabled) {
            Log.e("track_screen", "ProductListScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(
                "screenView", Bundle().apply {
                    putString("screenName", "ProductListScreen")
                }
            )
        }

        // Initialize the request hashmap
        viewModel.queryMap = toQueryMap(filterRequestHashMap, isFavorites)

        ViewHelper.setStatusBar(requireActivity())

        // Initialize the product list adapter
        initAdapter()

        // Initialize UI
        initUI()

        // Initialize the filter adapter
        initFilter()

        // Initialize the sort adapter
        initSort()

        // Initialize observers
        initObservers()
    }

    private fun initObservers() {
        if (view != null) view?.progressBar?.visibility = View.VISIBLE

        // collectLatest drops work on an older PagingData when a new one arrives, so only the
        // newest stream is submitted.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .getProducts()
                .collectLatest {
                    productsAdapter.submitData(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChangedBy reacts only when the refresh state itself changes, and
            // drop(1) skips the state already present when collection starts.
            productsAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .drop(1)
                .collectLatest { loadState ->
                    LogUtils.a("LOADING_STATE", loadState)
                    when (loadState.refresh) {
                        is LoadState.Loading -> {
                            if (view != null) view?.progressBar?.show()
                        }
                        is LoadState.NotLoading -> {
                            if (view != null) view?.progressBar?.hide()
                            // After each finished refresh the grid returns to the top, and the
                            // empty layout is shown only when the reloaded list has no items.
                            view?.productListRecyclerView?.scrollToPosition(0)
                            val isListEmpty = productsAdapter.itemCount == 0
                            if (isListEmpty) {
                                view?.emptyLayout?.show()
                            } else {
                                view?.emptyLayout?.hide()
                            }
                        }
                        else -> {
                        }
                    }
                }
        }
        viewModel.filters.observe(viewLifecycleOwner, {
            LogUtils.a("HERE_11111", it)
            expandableListTitle.clear()
            expandableListDetail.clear()
            // Groups without items are dropped before indexing, so the keys stay dense. For
            // example, input [A with no items, B, C] gives titles [B, C] and detail {0: B.items,
            // 1: C.items}.
            it
                .filter { filterResponse -> filterResponse.items.isNotEmpty() }
                .forEachIndexed { index, filterResponse ->
                    expandableListTitle.add(filterResponse)
                    expandableListDetail[index] = filterResponse.items
                }

            expandableListAdapter.notifyDataSetChanged()
        })

        viewModel.sortValue.observe(viewLifecycleOwner, {
            LogUtils.a("SORT_ITEMS", it)
            sortItems.clear()
            // A null sort value or one with no items leaves sortItems empty, and the sort list is
            // still refreshed to clear the old rows.
            if (!it?.items.isNullOrEmpty()) {
                sortItems.addAll(it!!.items!!)
            }
            sortAdapter.notifyDataSetChanged()
        })

        viewModel.loginSuccesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    if (view != null) view?.progressBar?.show()
                }
                Resource.Status.SUCCESS -> {
                    if (view != null) view?.progressBar?.hide()
                    val response: LoginResponse? = it.data
                    val isLoggedIn = response?.isSuccess ?: false
                    LogUtils.a("isLoggedIn", if (response != null) response.isSuccess else null)

                    // A successful call whose isSuccess is false or missing counts as logged out.
                    if (isLoggedIn) {
                        requireView().optionsGroup.show()
                        initListener()
                        DeviceUtils.isLoggedIn = true
                        SharedPrefs.getInstance().put("SPPARAM_CUSTOMER_ID", response!!.customer_id)
                        AnalyticsUtils.saveToPrefs("LOGIN_RESPONSE", response.customer_info)
                        // After refreshAll has cleared isFirstTime, a successful login reloads the
                        // list with the current selections.
                        if (!isFirstTime) {
                            LogUtils.a("isLoggedIn", "isFirstTime.not")
                            request()
                        }
                    } else {
                        AnalyticsUtils.saveToPrefs("LOGIN_RESPONSE", response?.customer_info)
                        // Logged-out path: starts MainActivity again, finishes the current one and
                        // then opens the login screen on top.
                        ActivityUtils.startActivity(MainActivity::class.java)
                        (requireActivity() as MainActivity).finish()
                        ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
                    }
                }
                Resource.Status.ERROR -> {
                    if (view != null) view?.progressBar?.hide()
                    LogUtils.e(it.message, it.error)
                    showMessage(it, requireActivity())
                }
            }
        }
    }

    private fun initAdapter() {
        productsAdapter =
            ProductListAdapter { _: Int, productListModel: ProductListModel?, view: View ->
                LogUtils.a("PRODUCT_CLICKED")
                productListModel?.apply {
                    // View type 2 rows take their link from the banner, and all other rows take it
                    // from the product. A missing model or link makes the click do nothing.
                    if (viewType == 2) {
                        productResponseModel?.banner?.link?.let { link ->
                            handleLinkClick(
                                linkResponse = link,
                                activity = requireActivity() as MainActivity,
                                viewId = view.id
                            )
                        }
                    } else {
                        productResponseModel?.product?.link?.let { link ->
                            handleLinkClick(
                                linkResponse = link,
                                activity = requireActivity() as MainActivity,
                                viewId = view.id
                            )
                        }
                    }
                }
            }

        view?.productListRecyclerView?.adapter = productsAdapter
        view?.productListRecyclerView?.addItemDecoration(
            SpacingDecoration(DensityUtils.dp(4f))
        )
        // Two-span grid: view types 0, 2 and 3 fill the whole row, while type 1 takes one span, so
        // two such items sit side by side.
        requireView().productListRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        when (productsAdapter.getItemViewType(position)) {
                            0 -> 2
                            1 -> 1
                            2, 3 -> 2
                            else -> -1
                        }
                }
            }
    }

    private fun initFilter() {
        expandableListAdapter = FilterItemBinding(
            context = requireActivity(),
            expandableListTitle = expandableListTitle,
            expandableListDetail = expandableListDetail
        )
        view?.filtersExpandableListView?.setAdapter(expandableListAdapter)
        // Keeps the list in accordion form: expanding a new group collapses the one expanded
        // before.
        view?.filtersExpandableListView?.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                view?.filtersExpandableListView?.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
        }
        view?.filtersExpandableListView?.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            LogUtils.a("CLICKED", groupPosition, childPosition)
            val group = expandableListTitle[groupPosition]
            val child = expandableListDetail[groupPosition]!![childPosition]

            // In single_choice groups, every other child whose value differs from the clicked one
            // is deselected before the clicked child is toggled. Children sharing the clicked
            // value are left as they are.
            if (group.type == "single_choice") {
                expandableListDetail[groupPosition]?.forEach {
                    if (child.value != it.value) {
                        it._isSelected = false
                    }
                }
            }

            LogUtils.a("CHILD ${child.value} ${child._isSelected}", !child._isSelected)

            // Only the in-memory flag changes here; the query is rebuilt when the apply button
            // runs request.
            child._isSelected = !child._isSelected
            expandableListAdapter.notifyDataSetChanged()
            // Returning false leaves the click unconsumed by this listener.
            false
        }

        // Apply rebuilds the query and reloads, then closes the filter and sort panel.
        view?.applyButton?.setOnClickListener {
            request()
            hideSortLayouts()

            LogUtils.a("filterRequestHashMap", filterRequestHashMap)
        }
    }

    private fun initSort() {
        sortAdapter = ItemAdapter(sortItems).apply {
            bindings[FilterItemResponse::class.java] =
                AdapterItemBinding<FilterItemBindingBase>(R.layout.item_sort).apply {
                    // The check text is set only for the selected item and cleared otherwise,
                    // because recycled rows keep their old text.
                    binder = { main ->
                        val item = main.binding.filterItem!!
                        main.binding.valueTextView.text = item.value
                        if (item._isSelected) {
                            main.binding.checkTextView.text = "\uf058"
                        } else {
                            main.binding.checkTextView.text = ""
                        }
                    }
                    onClick = { holder ->
                        val response = holder.binding.filterItem!!
                        sortItems.forEach {
                            // Items are matched by url_parameter. The tapped item toggles and all
                            // others are cleared, so at most one distinct sort option stays
                            // selected, or none after a second tap.
                            if (it.url_parameter != response.url_parameter) {
                                it._isSelected = false
                            } else {
                                it._isSelected = !it._isSelected
                            }
                        }

                        sortAdapter.notifyDataSetChanged()

                        requireView().applyButton.performClick()
                    }
                }
        }

        view?.sortListRecyclerView?.adapter = sortAdapter
    }

    private fun initUI() {
        view?.filterButtonTextView?.text = translations.product_list_filter_btn_group_filter
        view?.sortButtonTextView?.text = translations.product_list_filter_btn_group_sort
        view?.applyButton?.text = translations.product_list_filter_apply_btn
        view?.emptyLayout?.text = translations.product_list_product_not_found
    }

    private fun request() {
        if (view != null) view?.progressBar?.visibility = View.VISIBLE
        // The request map is rebuilt from scratch on each call, so deselected options disappear
        // from the query.
        filterRequestHashMap.clear()
        // Each selected child's url_parameter is added under its group's key, with the group found
        // by the same index that keys expandableListDetail.
        expandableListDetail.forEach { (groupIndex, list) ->
            val group = expandableListTitle[groupIndex]
            list.filter { it._isSelected }
                .forEach {
                    addToListMap(filterRequestHashMap, group.key, it.url_parameter)
                }
        }

        // Removes any filter entry under the sort key, so the sort parameter comes only from
        // sortItems. With no sort value, the empty key is used.
        filterRequestHashMap.remove(viewModel.sortValue.value?.key ?: "")
        // Only the first selected sort item is sent. With none selected, the query has no sort
        // entry.
        sortItems.firstOrNull { it._isSelected }?.let {
            addToListMap(
                filterRequestHashMap,
                viewModel.sortValue.value?.key ?: "",
                it.url_parameter
            )
        }

        viewModel.queryMap =
            toQueryMap(filterRequestHashMap, isFavorites = isFavorites)
        // trySend does not suspend; it returns a failure result instead of waiting if the channel
        // cannot take the signal.
        viewModel.reloadPaging.trySend(Unit)
        // A new random string under the same key makes each call store a value that differs from
        // the previous one.
        viewModel.savedStateHandle.set("DUMMY_KEY", UUID.randomUUID().toString())
        // The progress bar is shown and hidden within this same synchronous call; the paging
        // load-state observer shows it again during the actual reload.
        if (view != null) view?.progressBar?.visibility = View.GONE
    }

    private fun onFilterButtonClick(view: View) {
        // With no filter groups and no sort options there is nothing to show, so any open panel is
        // closed and the tap ends here.
        if (expandableListTitle.isEmpty() && sortItems.isEmpty()) {
            hideSortLayouts()
            return
        }

        // Acts as a toggle: opens the filter list with its apply button and hides the sort list,
        // or closes everything if the filter list is already visible.
        if (requireView().filtersExpandableListView.visibility != View.VISIBLE) {
            requireView().applyButton.show()
            requireView().filtersExpandableListView.show()
            requireView().filterAndSortLayout.show()
            requireView().sortListRecyclerView.hide()

            requireView().filterImageView.setImageResource(R.drawable.ic_filter_selected)
            requireView().sortImageView.setImageResource(R.drawable.ic_sort)
        } else {
            hideSortLayouts()
        }
    }

    private fun onSortButtonClick(view: View) {
        if (expandableListTitle.isEmpty() && sortItems.isEmpty()) {
            hideSortLayouts()
            return
        }

        // Same toggle for the sort list. The apply button is hidden because a sort tap applies
        // right away.
        if (requireView().sortListRecyclerView.visibility != View.VISIBLE) {
            requireView().applyButton.hide()
            requireView().filterAndSortLayout.show()
            requireView().sortListRecyclerView.show()
            requireView().filtersExpandableListView.hide()

            requireView().filterImageView.setImageResource(R.drawable.ic_filter)
            requireView().sortImageView.setImageResource(R.drawable.ic_sort_selected)
        } else {
            hideSortLayouts()
        }
    }

    /**
     * Closes both panels and resets both icons to their unselected drawables.
     */
    private fun hideSortLayouts() {
        requireView().filterAndSortLayout.hide()
        requireView().filtersExpandableListView.hide()
        requireView().sortListRecyclerView.hide()

        requireView().filterImageView.setImageResource(R.drawable.ic_filter)
        requireView().sortImageView.setImageResource(R.drawable.ic_sort)
    }

    /**
     * Clears filters, sort options, the request map and the view model's query, then asks for the
     * token again. Clearing isFirstTime lets the next successful login call request.
     */
    fun refreshAll() {
        hideSortLayouts()
        viewModel.filters.value = arrayListOf()
        viewModel.sortValue.value = null
        filterRequestHashMap.clear()
        viewModel.queryMap.clear()
        isFirstTime=false

        viewModel.observeToken()
        viewModel.savedStateHandle.set("DUMMY_KEY", UUID.randomUUID().toString())
    }

    /**
     * Called from the login observer only after a successful login, so the filter and sort buttons
     * stay inert until then.
     */
    public fun initListener() {

        requireView().filterButton?.setOnClickListener { onFilterButtonClick(it) }
        requireView().sortButton?.setOnClickListener { onSortButtonClick(it) }
    }

    companion object {
        /** NavigationClickHandler's favourites action: the filter button's click. */
        @JvmStatic
        fun onFilterButtonClick(fragment: FavoritesFragment, view: View) = fragment.onFilterButtonClick(view)

        /** ActivityClickHandler's favourites action: the sort button's click. */
        @JvmStatic
        fun onSortButtonClick(fragment: FavoritesFragment, view: View) = fragment.onSortButtonClick(view)

        /** ForwardingClickListener's favourites action: the apply button's click. */
        @JvmStatic
        fun onApplyFilterClick(fragment: FavoritesFragment, view: View?) {
            // performClick runs the listener set in initFilter, which calls request and hides the
            // panels. If the fragment has no view, nothing happens.
            fragment.view?.applyButton?.performClick()
        }

        /** RouteObserver's favourites kind: hands the filters to the callback. */
        @JvmStatic
        fun observeFilters(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        /** ScreenObserver's favourites kind: hands the sort value to the callback. */
        @JvmStatic
        fun observeSort(callback: Function1<Any?, Unit>, value: Any?) = callback(value)
    }
}

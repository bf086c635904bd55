/*
 * Shows a paged two-column product grid built from a request URL passed in the arguments, with a
 * filter panel and a sort panel above it. In onViewCreated, the URL's query parameters become the
 * base request, the adapters are wired, and the observers start collecting. The view model's
 * filter and sort LiveData fill the panels. Pressing apply rebuilds the request map from the
 * selected items, writes the query to the view model and signals it to reload. Paging load states
 * then drive the progress bar and, through ScrollToTopCollector, a scroll to the top and an
 * empty-result message.
 */
package com.app.sefamerve.fragment.productlist

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.FilterItemResponse
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.FilterItemBindingBase
import app.tracking.SpacingDecoration
import extensions.hide
import extensions.show
import filterlist.FilterExpandableAdapter
import app.helper.ViewHelper
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import config.AppConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import app.productlist.FilteringFlowCollector
import app.productlist.ProductListAdapter
import app.productlist.GetProductsFlow
import app.productlist.ProductListViewModel
import app.productlist.ProductsFlow
import util.DensityUtils
import com.blankj.utilcode.util.KeyboardUtils
import prefs.SharedPrefs
import java.util.UUID

class ProductListFragment : BaseFragment() {
    /**
     * Delegated with stateViewModel so the view model carries the savedStateHandle whose DUMMY_KEY
     * changes retrigger product loading.
     */
    val viewModel: ProductListViewModel by stateViewModel()
    private val translations: TranslationsModelResponse = App.state.translations
    /**
     * Query parameters parsed from the PARAM_REQUEST_URL argument; on each apply they may be
     * merged back into the request.
     */
    private var baseRequestHashMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * The request actually sent: base parameters on the first load, then rebuilt on each apply
     * from selected filters, optional base parameters and the chosen sort.
     */
    private var filterRequestHashMap: HashMap<String, ArrayList<String>> = HashMap()
    private lateinit var expandableListAdapter: FilterExpandableAdapter
    /**
     * Index of the filter group currently open, or -1 when none is open.
     */
    private var lastExpandedPosition = -1
    private var expandableListTitle: ArrayList<FilterResponse> = arrayListOf()
    /**
     * Keyed by the position of the matching group in expandableListTitle, so both must be filled
     * together with the same index.
     */
    private var expandableListDetail = HashMap<Int, List<FilterItemResponse>>()
    private val sortItems = arrayListOf<FilterItemResponse>()
    private lateinit var sortAdapter: ItemAdapter
    var searchKeyword = ""
    /**
     * Cleared only while one apply runs its overlap check, then set back to true so the next apply
     * starts fresh.
     */
    var includeBaseParams=true
    private var isFavorites=false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores true under the "firstopenFilter" key every time the view is created.
        SharedPrefs.getInstance().put(
            "firstopenFilter",
            true
        )
        if(!AppConfig.trackingDisabled){
            Log.e("track_screen","ProductListScreen")
            val bundle = Bundle()
            bundle.putString("screenName","ProductListScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }
        MainActivity.instance.cancelSearch()
        KeyboardUtils.hideSoftInput(requireActivity())
        // Each name in queryParameterNames is visited once and getQueryParameter gives its first
        // value, so every list holds one entry; for example "?cat=5&cat=7&keyword=shoe" yields
        // {cat=[5], keyword=[shoe]}.
        baseRequestHashMap = Uri.parse(requireArguments().getString(PARAM_REQUEST_URL, ""))?.let { uri ->
            hashMapOf<String, ArrayList<String>>().run {
                uri.queryParameterNames.forEach {
                    val value = uri.getQueryParameter(it)
                    put(
                        it,
                        getOrDefault(it, arrayListOf()).apply {
                            add(value!!)
                        }
                    )
                }
                this
            }
        } ?: hashMapOf()
        LogUtils.d("baseRequestHashMap", baseRequestHashMap)
        // A keyword parameter means this list came from a search, so its first value is put back
        // into the activity's search field; otherwise that field is cleared.
        if (!baseRequestHashMap.containsKey("keyword")) {
            searchKeyword = ""
            MainActivity.instance.clearSearchText()
            LogUtils.d("baseRequestHashMap", "true")
        } else {
            searchKeyword = baseRequestHashMap["keyword"]!![0]
            MainActivity.instance.findViewById<EditText>(R.id.searchEditText)?.setText(searchKeyword)
            LogUtils.d("baseRequestHashMap", "false")
        }
        // The order matters: the observers started last call productsAdapter,
        // expandableListAdapter and sortAdapter, which are lateinit and are set only by the
        // earlier init calls.
        initAdapter()
        initUI()
        initFilter()
        initSort()
        initObservers()
        (requireActivity() as? MainActivity)?.apply {
            toolbarReset(false)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_productlist, container, false)
    private fun initObservers() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Seeds the request with the base parameters before the first query, so the first
                // page reflects the passed URL.
                filterRequestHashMap.putAll(baseRequestHashMap)
                filterParams = ViewHelper.toQueryMap(filterRequestHashMap, isFavorites)
                // The page number is dropped from the query, so a page_num in the passed URL does
                // not fix the first request to that page.
                filterParams.remove("page_num")
                // Two reload triggers feed one stream: events sent through the channel and new
                // DUMMY_KEY values from the saved state. collectLatest drops an unfinished submit
                // when a newer PagingData arrives.
                val products = merge(
                            ProductsFlow(events.receiveAsFlow()),
                            savedStateHandle.getLiveData<String>("DUMMY_KEY").asFlow().transformLatest(
                                GetProductsFlow(viewModel)
                            )
                )
                products.collectLatest { productsAdapter.submitData(it) }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Only changes of the refresh state pass on, so the scroll-to-top and empty check
                // run once per reload and not on every appended page.
                productsAdapter.loadStateFlow.distinctUntilChangedBy { loadStates: CombinedLoadStates -> loadStates.refresh }
                    .collect(FilteringFlowCollector(ScrollToTopCollector(this@ProductListFragment)))
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                productsAdapter.loadStateFlow.collectLatest { loadStates ->
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.apply {
                        // The spinner shows only while the refresh state is Loading and is hidden
                        // for every other state.
                        if (loadStates.refresh is LoadState.Loading) show() else hide()
                    }
                }
            }

            // Groups with no items are left out and the rest are renumbered, so title index and
            // detail key line up; for example groups [A(3), B(0), C(2)] become titles [A, C] and
            // details {0=A.items, 1=C.items}.
            filters.observe(viewLifecycleOwner) {
                expandableListTitle.clear()
                expandableListDetail.clear()
               it.filter {
                   it.items.isNotEmpty()
               }.forEachIndexed { index, s ->
                   expandableListTitle.add(s)
                   expandableListDetail[index] = s.items
               }
                LogUtils.d("sadasdsadasd", it)
                // The dimming tests the unfiltered list, so a response holding only empty groups
                // still shows the button at full strength.
                if (it.isEmpty()){
                    view?.findViewById<TextView>(R.id.filterButtonTextView)?.alpha = 0.3f
                }else{
                    view?.findViewById<TextView>(R.id.filterButtonTextView)?.alpha = 1f
                }
                expandableListAdapter.notifyDataSetChanged()
            }
            sort.observe(viewLifecycleOwner) {
                // True only when items is non-null and non-empty; in the other case the previous
                // sortItems are kept and only the label is dimmed.
                if (!(it.items?.isNullOrEmpty() ?: true)){
                    sortItems.clear()
                    sortItems.addAll(it.items!!)
                    LogUtils.d("sadasdsadasd",it)
                    view?.findViewById<TextView>(R.id.sortButtonTextView)?.alpha = 1f
                    sortAdapter.notifyDataSetChanged()
                }else{
                    view?.findViewById<TextView>(R.id.sortButtonTextView)?.alpha = 0.3f

                }
            }
        }
    }

    internal lateinit var productsAdapter: ProductListAdapter

    private fun initAdapter() {
        // Banner rows (view type 2) open the banner link and every other row opens its product
        // link; a row with no link does nothing.
        productsAdapter = ProductListAdapter { _, model, view ->
            LogUtils.d("PRODUCT_CLICKED")
            model?.apply {
                when (viewType) {
                    2 -> {
                        productResponseModel?.banner?.link?.let {
                            ViewHelper.handleLinkClick(it, requireActivity() as MainActivity, view.id)
                        }
                    }

                    else -> {
                        productResponseModel?.product?.link?.let {
                            ViewHelper.handleLinkClick(it, requireActivity() as MainActivity, view.id)
                        }
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)?.apply {
            adapter = productsAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)?.apply {
            addItemDecoration(SpacingDecoration(spacing = DensityUtils.dpToPx(4f)))
        }

        // Two spans per row: view types 0, 2 and 3 fill the whole width, and type 1 takes one
        // span, so two such items sit side by side.
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).layoutManager =
            GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val itemType = productsAdapter.getItemViewType(position)
                        LogUtils.d("itemType", itemType)
                        return when (itemType) {
                            0 -> 2
                            1 -> 1
                            2, 3 -> 2
                            else -> -1
                        }
                    }
                }
            }
    }

    private fun initFilter() {
        expandableListAdapter = FilterExpandableAdapter(
            requireActivity(),
            expandableListTitle,
            expandableListDetail
        )
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            ?.setAdapter(
                expandableListAdapter
            )
        // Keeps at most one group open: expanding a new group collapses the one recorded before
        // it.
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            ?.setOnGroupExpandListener { groupPosition ->
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
                        ?.collapseGroup(lastExpandedPosition)
                }
                lastExpandedPosition = groupPosition
            }
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            ?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                LogUtils.d("CLICKED", groupPosition, childPosition)
                val filterResponse = expandableListTitle[groupPosition]
                val filterItemResponse = expandableListDetail[groupPosition]!![childPosition]
                // In a single_choice group every other item with a different value is deselected
                // first, and then the tapped item is toggled, so tapping the selected item leaves
                // the group empty.
                if (filterResponse.type == "single_choice") {
                    expandableListDetail[groupPosition]?.forEach {
                        if (filterItemResponse.value != it.value) {
                            it._isSelected = false
                        }
                    }
                }
                LogUtils.d(
                    "CHILD " + filterItemResponse.value + " " + filterItemResponse._isSelected,
                    !filterItemResponse._isSelected
                )
                filterItemResponse._isSelected = !filterItemResponse._isSelected
                expandableListAdapter.notifyDataSetChanged()
                // Returning false reports the click as not consumed, so the list's default
                // child-click handling still runs.
                false
            }

        // The map is rebuilt from scratch: each selected item adds its url_parameter under its
        // group's key, so unselected filters disappear from the request.
        requireView().findViewById<Button>(R.id.applyButton).setOnClickListener {
            filterRequestHashMap.clear()
            expandableListDetail.forEach {
                val index = it.key
                val list = it.value
                val title = expandableListTitle[index]
                list.filter {
                    it._isSelected
                }.forEach {
                    ViewHelper.addToListMap(filterRequestHashMap, title.key, it.url_parameter)
                }
            }
            // A selected filter that overlaps a base parameter keeps the base parameters out of the request
            baseRequestHashMap.keys.forEach { filter ->
                filterRequestHashMap.keys.forEach { key ->
                    baseRequestHashMap[filter]?.forEach { filterLink ->
                        filterRequestHashMap[key]?.forEach { urlParam ->
                            if (filterLink.contains(urlParam)) {
                                // The test is a substring match in either direction across every
                                // key pair, not only equal keys; for example a base value "shoes"
                                // and a selected parameter "shoes-red" overlap, so no base
                                // parameters are added.
                                includeBaseParams = false
                                LogUtils.d("sasasaszasa", "false")
                            }
                            if (urlParam.contains(filterLink)) {
                                includeBaseParams = false
                                LogUtils.d("sasasaszasa", "false")
                            }
                        }
                    }
                }
            }
            LogUtils.d("sasasaszasa", filterRequestHashMap)
            if(includeBaseParams){
                filterRequestHashMap.putAll(baseRequestHashMap)
            }else{
                includeBaseParams=true
            }
            LogUtils.d("sasasaszasa", baseRequestHashMap)
            LogUtils.d("sasasaszasa", filterRequestHashMap)
            // Any value under the sort key is removed and replaced with the url_parameter of the
            // selected sort item. When the sort LiveData has no value, the empty string is used as
            // the key.
            filterRequestHashMap.let { map ->
                map.remove(viewModel.sort.value?.key?:"")
                sortItems.firstOrNull {
                    it._isSelected
                }?.let {
                    ViewHelper.addToListMap(
                        map,
                        viewModel.sort.value?.key?:"",
                        it.url_parameter
                    )
                }
            }
            viewModel.apply {
                // Both triggers fire: trySend feeds the events flow, and a fresh UUID makes the
                // DUMMY_KEY LiveData emit a new value even if the filters are unchanged.
                filterParams = ViewHelper.toQueryMap(filterRequestHashMap, isFavorites)
                events.trySend(Unit)
                savedStateHandle["DUMMY_KEY"] = UUID.randomUUID().toString()
            }
            // Applying always closes whichever panel is open and resets both icons.
            hideSortLayouts()
            LogUtils.d("filterRequestHashMap", filterRequestHashMap)
        }
    }

    private fun initSort() {
        // Rows bind the value text and set the name text to a fixed character only for the
        // selected item.
        sortAdapter = ItemAdapter(sortItems).apply {
            bindings.put(
                FilterItemResponse::class.java,
                AdapterItemBinding<FilterItemBindingBase>(R.layout.item_sort).apply {
                    binder = { holder ->
                        val binding = holder.binding
                        val filterItemResponse = binding.filterItem!!
                        binding.valueTextView.text = filterItemResponse.value
                        if (filterItemResponse._isSelected) {
                            binding.nameTextView.text = "\uf058"
                        } else {
                            binding.nameTextView.text = ""
                        }
                    }
                    // Works like a radio group that can be cleared: other items are deselected and
                    // the tapped one toggles. The apply button is then clicked in code, so a sort
                    // choice takes effect at once.
                    onClick = { holder ->
                        val model = holder.binding.filterItem!!
                        sortItems.forEach {
                            if (it.url_parameter != model.url_parameter) {
                                it._isSelected = false
                            } else {
                                it._isSelected = !it._isSelected
                            }
                        }
                        sortAdapter.notifyDataSetChanged()
                        requireView().findViewById<Button>(R.id.applyButton).performClick()
                    }
                }
            )
        }
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).apply {
            adapter = sortAdapter
        }
    }

    private fun initUI() {
        // Labels come from the translations held in App.state when the fragment was created.
        requireView().findViewById<TextView>(R.id.filterButtonTextView)?.text = translations.product_list_filter_btn_group_filter
        requireView().findViewById<TextView>(R.id.sortButtonTextView)?.text = translations.product_list_filter_btn_group_sort
        requireView().findViewById<Button>(R.id.applyButton)?.text = translations.product_list_filter_apply_btn
        requireView().findViewById<TextView>(R.id.emptyLayout)?.text = translations.product_list_product_not_found

        requireView().findViewById<LinearLayout>(R.id.filterButton)?.setOnClickListener() {
            // Works as a toggle: the filter panel opens only when there are groups to show and it
            // is not already visible, and any other press closes the panels.
            if(expandableListTitle.isNotEmpty()&&expandableListDetail.isNotEmpty()&&requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView).visibility!=View.VISIBLE){
                requireView().findViewById<Button>(R.id.applyButton).show()
                requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView).show()
                requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout).show()
                requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).hide()
                requireView().findViewById<ImageView>(R.id.filterImageView)?.setImageResource(R.drawable.ic_filter_selected)
                requireView().findViewById<ImageView>(R.id.sortImageView)?.setImageResource(R.drawable.ic_sort)
            }
            else{
                hideSortLayouts()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.sortButton)?.setOnClickListener() {
            // Opens the sort list under the same toggle rule; the apply button is hidden because a
            // sort tap already applies itself.
            if(sortItems.isNotEmpty()&&requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).visibility!=View.VISIBLE){
                requireView().findViewById<Button>(R.id.applyButton).hide()
                requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout).show()
                requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).show()
                requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView).hide()
                requireView().findViewById<ImageView>(R.id.filterImageView)?.setImageResource(R.drawable.ic_filter)
                requireView().findViewById<ImageView>(R.id.sortImageView)?.setImageResource(R.drawable.ic_sort_selected)
            }
            else{
                hideSortLayouts()
            }
        }
    }

    /**
     * Hides the shared container and both lists, and puts both icons back to their unselected
     * images.
     */
    private fun hideSortLayouts(){
        requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout).hide()
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView).hide()
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).hide()
        requireView().findViewById<ImageView>(R.id.filterImageView)?.setImageResource(R.drawable.ic_filter)
        requireView().findViewById<ImageView>(R.id.sortImageView)?.setImageResource(R.drawable.ic_sort)
    }
    companion object {
        /**
         * Argument key for the URL whose query parameters form the base request.
         */
        const val PARAM_REQUEST_URL = "PARAM_REQUEST_URL"

        /** NavigationClickHandler's filter action: the filter button's click. */
        @JvmStatic
        fun onFilterButtonClick(fragment: ProductListFragment, view: View?) {
            // Does nothing when the fragment has no view.
            fragment.view?.findViewById<View>(R.id.filterButton)?.performClick()
        }

        /** WebRouteObserver's fallback kind: hands the value to the callback. */
        @JvmStatic
        fun dispatchSortUpdate(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        /** RouteObserver's product list kind: hands the value to the callback. */
        @JvmStatic
        fun dispatchFilterUpdate(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        /** FragmentClickHandler's product list action: the sort button's click. */
        @JvmStatic
        fun onSortButtonClick(fragment: ProductListFragment, view: View?) {
            // Goes through the same button listener, so the sort panel opens only when sort items
            // exist and it is closed.
            fragment.view?.findViewById<View>(R.id.sortButton)?.performClick()
        }

        /** RouteClickListener's product list action: the apply button's click. */
        @JvmStatic
        fun onApplyFilterClick(fragment: ProductListFragment, view: View?) {
            // Runs the full apply path, including the request rebuild and the reload triggers.
            fragment.view?.findViewById<View>(R.id.applyButton)?.performClick()
        }
    }
}

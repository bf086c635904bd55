/*
 * Shows categories as an expandable list whose groups are category banners and whose children are
 * the entries under each category. The data comes from an IndexResponse read from preferences, not
 * from App.state. Each category item adds its banner to expandableListTitle and its childs list
 * under the next integer key in expandableListDetail, so a group's position equals its key.
 * Clicking a child opens that child's link through ViewHelper.handleLinkClick and then collapses
 * every group.
 */
package com.app.sefamerve.fragment.categories

import app.analytics.AnalyticsUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ProgressBar
import category.CategoryExpandableListAdapter
import categories.CategoryModel
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CategoryBannerResponse
import com.app.sefamerve.api.response.CategoryChildResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.fragment.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.CategoriesBindingBase
import extensions.hideView
import extensions.showView
import app.helper.ViewHelper
import config.AppConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesFragment : BaseFragment() {

    lateinit var binding: CategoriesBindingBase
    val viewModel: CategoryModel by viewModel()
    private lateinit var expandableListAdapter: CategoryExpandableListAdapter
    private var expandableListTitle = ArrayList<CategoryBannerResponse>()
    /**
     * Keys are group positions starting at 0, lining up with indexes into expandableListTitle.
     */
    private var expandableListDetail =
        HashMap<Int, List<CategoryChildResponse>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.toolbarReset(true)

        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar.showView()

        if (!AppConfig.trackingDisabled) {
            Log.e("track_screen", "CategoryScreen")
            FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp()).also {
                val bundle =Bundle()
                bundle.putString("screenName", "CategoryScreen")
                it.logEvent("screenView", bundle)
            }
        }

        // If this is null, or category or category_items is null, the loop below adds nothing and
        // the list shows no groups.
        val indexResponse: IndexResponse? =
            AnalyticsUtils.loadFromPrefs("SPPARAM_INDEX", IndexResponse::class.java)

        com.blankj.utilcode.util.LogUtils.d("asdasdqaweqe", indexResponse)

        expandableListTitle.clear()
        expandableListDetail.clear()

        // id counts from 0 in step with expandableListTitle, so the first category's children go
        // under key 0, the second's under key 1, and so on.
        var id = 0
        indexResponse?.category?.category_items?.forEach {
            expandableListTitle.add(it.banner)
            expandableListDetail[id++] = it.childs
        }


        expandableListAdapter =
            CategoryExpandableListAdapter(requireActivity(), expandableListTitle, expandableListDetail)
        requireView().findViewById<ExpandableListView>(R.id.categoriesExpandableListView).setAdapter(expandableListAdapter)
        requireView().findViewById<ExpandableListView>(R.id.categoriesExpandableListView).setOnChildClickListener { parent, _, groupPosition, childPosition, _ ->
            com.blankj.utilcode.util.LogUtils.d("CLICKED", groupPosition, childPosition)

            // The lookup by groupPosition relies on the keys built above matching the adapter's
            // group order; the !! throws if the key is missing.
            val target =
                expandableListDetail[groupPosition]!![childPosition].link

            ViewHelper.handleLinkClick(
                target,
                requireActivity() as MainActivity,
                parent.id
            )

            collapseAll()

            // Returning false tells ExpandableListView that the click was not consumed.
            false
        }

        progressBar.hideView()

    }

    private fun collapseAll() {
        // Every group up to the adapter's group count is collapsed whether it is open or not,
        // because collapsing an already closed group has no effect.
        val count: Int = expandableListAdapter.getGroupCount()
        for (i in 0 until count) {
            requireView().findViewById<ExpandableListView>(R.id.categoriesExpandableListView).collapseGroup(i)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_categories, container, false)

    companion object {

    }

}

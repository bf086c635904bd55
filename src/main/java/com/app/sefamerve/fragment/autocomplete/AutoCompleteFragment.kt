/*
 * Shows the search banners from the shared app state as a list of banner cards. Each time the view
 * is created, it reads App.state.getIndex().search.banners and wraps each banner in a
 * DiscoverBannerModel. It then gives that list to an ItemAdapter whose binding for the model comes
 * from createBannerItem. The RecyclerView gets the adapter and a 4 dp spacing decoration.
 */
package com.app.sefamerve.fragment.autocomplete

import app.adapter.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.fragment.BaseFragment
import discoverscreen.DiscoverBannerModel
import autocomplete.AutoCompleteModel
import app.tracking.SpacingDecoration
import tracking.createBannerItem
import util.DensityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutoCompleteFragment : BaseFragment() {

    /**
     * Refilled in onViewCreated, so a view recreated on the same instance shows the banners once.
     */
    private val items: ArrayList<Any> = ArrayList()
    private var adapter: ItemAdapter? = null

    val viewModel: AutoCompleteModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.toolbarReset(false)

        // The state is read on every view creation, so the banners match the state at that moment
        // rather than when the fragment was constructed.
        val appState = App.state.getIndex()

        val banners = appState.search.banners
        items.clear()
        for (item in banners) {
            items.add(
                DiscoverBannerModel(
                    item.image,
                    item.ratio,
                    item.link,
                    item
                )
            )
        }


        adapter = ItemAdapter(items).apply {
            // Bindings are keyed by model class. DiscoverBannerModel is the only type put into
            // items, so it is the only entry needed here.
            bindings[DiscoverBannerModel::class.java] = createBannerItem(
                requireActivity() as MainActivity,
                true,
                true
            )
        }


        view.findViewById<RecyclerView>(R.id.autoCompleteFragmentRecyclerView).adapter = adapter

        // The 4 dp gap is converted to pixels for the device's density before it is passed to the
        // decoration.
        view.findViewById<RecyclerView>(R.id.autoCompleteFragmentRecyclerView).addItemDecoration(
            SpacingDecoration(DensityUtils.dpToPx(4f))
        )


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_autocomplete, container, false)


    companion object {

    }

}

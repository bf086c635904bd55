/*
 * Builds the left drawer menu from the cached index response and shows it in a RecyclerView, one
 * icon-and-text row per entry. Entries that need a login are dropped while the user is logged out.
 * DrawerIconBinder fills each row. Tapping a row whose link type is "webview" opens
 * WebViewActivity with the link path, and other link types do nothing. Creating the view also logs
 * a screen view to Firebase on non-HMS builds and sets the version label.
 */
package com.app.sefamerve.fragment.drawer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.isHms
import databinding.FragmentDrawerBinding
import app.databinding.ImageTextBinding
import drawermenu.DrawerViewModel
import drawermenu.IconItemModel
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.DeviceUtils
import java.util.ArrayList

class DrawerFragment : BaseFragment() {
    private val viewModel: DrawerViewModel by viewModel()
    /**
     * Rows are refilled in onViewCreated, so recreating the view on the same instance shows the
     * menu once.
     */
    private val items = ArrayList<Any>()
    /**
     * A new adapter over the same items list is created on each onViewCreated, so it always
     * reflects the latest rebuild.
     */
    private var adapter: ItemAdapter? = null

    lateinit var binding: FragmentDrawerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Firebase analytics is skipped entirely on HMS builds.
        if (!isHms) {
            Log.e("track_screen", "LeftMenuScreen")
            val bundle = Bundle()
            bundle.putString("screenName", "LeftMenuScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }

        items.clear()
        // Login state is read once here, so logging in or out changes the menu only when the view
        // is next created. Example: three entries, one with require_login, while logged out, give
        // two rows.
        App.state.getIndexResponse().menus.left.menu_items.forEach {
            if (it.require_login) {
                if (DeviceUtils.isLoggedIn) {
                    items.add(
                        IconItemModel(
                            it.icon_path,
                            it.name,
                            it.link
                        )
                    )
                }
            } else {
                items.add(IconItemModel(it.icon_path, it.name, it.link))
            }
        }

        adapter = ItemAdapter(items).apply {
            // Rows are matched to this binding by the model's class, so every IconItemModel uses
            // the item_drawer layout and DrawerIconBinder.
            bindings[IconItemModel::class.java] = AdapterItemBinding<ImageTextBinding>(R.layout.item_drawer).also { itemBinding ->
                itemBinding.binder = DrawerIconBinder
                // The clicked row's model is read back from its binding, so the binder must have
                // set itemModel or the !! throws.
                itemBinding.onClick = {
                    val itemModel = it.binding.itemModel!!

                    when (itemModel.link.type) {

                        "webview" -> {
                            WebViewActivity.start(
                                requireContext(),
                                itemModel.link.path,
                                false
                            )
                        }
                    }
                }
            }
        }

        // The list is attached only after it has been filled, so the adapter starts with the
        // complete menu.
        view.findViewById<RecyclerView>(R.id.drawerRecyclerView).adapter = adapter

        val versionName =
            if (isHms) {
                "v10.1.9-hms"
            } else {
                "v10.1.9"
            }

        // The nullable lookup lets a layout without a version label skip this step instead of
        // failing.
        view.findViewById<TextView?>(R.id.versionTextView)?.text = versionName
    }

    /**
     * The view is inflated without attaching it to the container; onViewCreated then finds the
     * child views on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drawer, container, false)
    }
}

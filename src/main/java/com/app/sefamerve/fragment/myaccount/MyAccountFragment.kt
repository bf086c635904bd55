/*
 * Shows the account menu and handles login and logout results for it. onViewCreated runs init,
 * which sets analytics and the version label and then subscribes to the view model's login and
 * logout results. Every onResume calls refresh. The menu rows are built only when loginResult
 * delivers a successful response. A failed response restarts MainActivity and opens the login
 * screen. A row with a "rest_trigger" link starts a logout, and a successful logout clears the
 * logged-in flag and restarts MainActivity. Both observers are tied to viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package com.app.sefamerve.fragment.myaccount

import app.myaccount.MyAccountViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.TestActivity
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.api.response.BaseResponse
import com.app.sefamerve.api.response.CustomerInfoResponse
import com.app.sefamerve.api.response.MenuItemResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.isHms
import app.databinding.MenuItemBindingBase
import extensions.hide
import extensions.show
import app.helper.ViewHelper
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.SharedPrefs
import apicall.Resource
import app.ui.DeviceUtils
import app.analytics.AnalyticsUtils
import java.util.ArrayList

class MyAccountFragment : BaseFragment() {
    /**
     * Supplied by Koin and scoped to this fragment.
     */
    val viewModel: MyAccountViewModel by viewModel()
    /**
     * Cleared and refilled on each successful login result, so repeated results never duplicate
     * rows.
     */
    private val items = ArrayList<MenuItemResponse>()
    private var adapter: ItemAdapter? = null

    /**
     * This uses requireView and viewLifecycleOwner, so it may only run once the view exists, as it
     * does from onViewCreated.
     */
    private fun init() {
        if (!isHms) {
            Log.e("track_screen", "AccountMenuScreen")
            val bundle = Bundle()
            bundle.putString("screenName", "AccountMenuScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }

        val versionName =
            if (isHms) {
                "v10.1.9-hms"
            } else {
                "v10.1.9"
            }

        // The nullable lookup skips the label if the layout has none.
        val versionTextView = requireView().findViewById<TextView?>(R.id.versionTextView)
        versionTextView?.text = versionName

        initObservers()
    }

    /**
     * Unlike the drawer, every account menu item is copied without any login filter.
     */
    private fun initItems() {
        val indexResponse = App.state.getIndexResponse()

        items.clear()

        indexResponse.menus.account.menu_items.forEach {
            items.add(it)
        }

        adapter = ItemAdapter(items).apply {
            bindings[MenuItemResponse::class.java] = AdapterItemBinding<MenuItemBindingBase>(R.layout.item_myaccount).also { itemBinding ->
                itemBinding.binder = MyAccountItemBinder
                // A "rest_trigger" link always means logout, whatever its path. Any other link
                // goes to ViewHelper, which needs this fragment to be hosted by MainActivity
                // because of the hard cast.
                itemBinding.onClick = {
                    val itemModel = it.binding.menuItem!!

                    if (itemModel.link.type == "rest_trigger") {
                        viewModel.logout()
                    } else {
                        ViewHelper.handleLinkClick(itemModel.link, requireActivity() as MainActivity, it.itemView.id)
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.myAccountRecyclerView).adapter = adapter
    }

    private fun initObservers() {
        // Status 1 is loading, 2 is success, 3 is error
        viewModel.loginResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // This check keeps requireView from throwing when the view is already gone.
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
                    }
                }
                Resource.Status.SUCCESS -> {
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                    }
                    val loginResponse = resource.data
                    LogUtils.d("isLoggedIn", loginResponse?.isSuccess)
                    LogUtils.d("isLoggedIn", loginResponse)
                    // Only a non-null, successful response stores the customer id and info and
                    // then builds the menu.
                    if (loginResponse != null && loginResponse.isSuccess) {
                        SharedPrefs.getInstance().put("SPPARAM_CUSTOMER_ID", loginResponse.customer_id)
                        AnalyticsUtils.saveToPrefs("LOGIN_RESPONSE", loginResponse.customer_info)
                        initItems()
                    } else {
                        AnalyticsUtils.saveToPrefs("LOGIN_RESPONSE", loginResponse?.customer_info)
                        ActivityUtils.startActivity(MainActivity::class.java)
                        (requireActivity() as MainActivity).finish()
                        ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
                    }
                }
                // On error the menu is not built; the error is logged and shown to the user.
                Resource.Status.ERROR -> {
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                    }
                    LogUtils.e(resource.message, resource.error)
                    ViewHelper.showMessage(resource, requireActivity())
                }
            }
        }

        viewModel.logoutResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
                    }
                }
                Resource.Status.SUCCESS -> {
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                    }
                    val response: BaseResponse? = resource.data
                    // If the response is unsuccessful, only the progress bar is hidden and the
                    // user stays logged in.
                    if (response != null && response.isSuccess) {
                        // These three flags are reset to true before DeviceUtils is marked logged
                        // out and MainActivity is restarted.
                        SharedPrefs.getInstance().putBoolean("firstopenFilter", true)
                        SharedPrefs.getInstance().putBoolean("firstopenFilterFavorite", true)
                        SharedPrefs.getInstance().putBoolean("IS_FAVORITE", true)
                        DeviceUtils.isLoggedIn = false
                        ActivityUtils.startActivity(MainActivity::class.java)
                        (requireActivity() as MainActivity).finish()
                    }
                }
                Resource.Status.ERROR -> {
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                    }
                    LogUtils.e(resource.message, resource.error)
                    ViewHelper.showMessage(resource, requireActivity())
                }
            }
        }
    }

    /**
     * refresh runs on every resume, including the first one after the view is created.
     */
    override fun onResume() {
        super.onResume()

        LogUtils.d("sadasdasdasd", "OnResume")

        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

        // The safe cast skips the toolbar reset when the fragment is hosted by another activity.
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.toolbarReset(enabled = true)

        // Tapping the version label opens TestActivity.
        view.findViewById<TextView>(R.id.versionTextView)
            .setOnClickListener {
                val loginResponse: CustomerInfoResponse? =
                    AnalyticsUtils.loadFromPrefs("LOGIN_RESPONSE", CustomerInfoResponse::class.java)
                ActivityUtils.startActivity(TestActivity::class.java)
            }
    }

    /**
     * The layout is inflated without attaching it; init then looks up its views through
     * requireView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_myaccount, container, false)
    }

    companion object {
        // Hand an observed value on to the callback, for the dispatcher classes.
        @JvmStatic
        fun onObserved(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        /**
         * Like onObserved, this only calls the callback with the value.
         */
        @JvmStatic
        fun observeLogoutResult(callback: Function1<Any?, Unit>, value: Any?) = callback(value)
    }
}

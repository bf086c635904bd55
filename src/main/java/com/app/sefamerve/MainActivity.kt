/*
 * Hosts the app's navigation graph, bottom navigation, toolbar and search bar, and wires listener
 * objects and SearchViewModel observers to them in onCreate. Launch and new intents go through
 * handleIntent, which opens a product, combine, product list or web page from the first matching
 * extra and then wipes the intent. Search results land in autoCompleteItems; refreshAutoComplete
 * shows or hides the list, and cancelSearch cancels the job and empties it. Photo search goes
 * through EasyImage: the first picked file is compressed when over 2 MB and passed to
 * searchViewModel.uploadPhoto. Views are looked up once through findCachedView and kept in
 * viewCache.
 */
package com.app.sefamerve

import com.app.sefamerve.activity.webview.WebViewActivity
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.InsightResponse
import com.app.sefamerve.fragment.productlist.ProductListFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.hide
import extensions.show
import app.helper.ViewHelper
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.AutoCompleteHandler
import app.listeners.AutoCompleteItemBinder
import app.listeners.BottomNavListener
import app.listeners.ListDialogClickListener
import app.listeners.LoginStateHandler
import app.listeners.MainActivityClickListener
import listeners.CartObserver
import app.listeners.SearchEditorActionListener
import app.listeners.SearchStateHandler
import app.listeners.SearchViewCoroutine
import listeners.SearchViewModel
import menu.MenuClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import config.AppConfig
import tracking.Tracking
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import util.ActivityHelper
import prefs.SharedPrefs
import app.databinding.InsightItemBindingBase

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    /**
     * Maps a view id to the view found for it. findCachedView fills it on the first successful
     * lookup, and this class never removes entries.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Holds the last value passed to toolbarReset.
     */
    var toolbarEnabled = true
    private val selfIntent: Intent by lazy { Intent(this, MainActivity::class.java) }
    /**
     * When true, onResume refreshes the basket on every resume. The "openbasket" branch there sets
     * it to false so the basket is not refreshed twice.
     */
    var needsRefresh: Boolean = false
    private lateinit var autoCompleteAdapter: ItemAdapter
    /**
     * When true, the next back press leaves the search instead of doing the normal back action.
     * onBackPressed and clearSearch both reset it.
     */
    var clearSearchOnBack: Boolean = false
    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Read from App once, when the activity is constructed.
     */
    private val settings = App.settingsResponse
    @JvmField val translations = App.translationsResponse
    /**
     * Backing list of autoCompleteAdapter. It is changed in place and then refreshAutoComplete
     * notifies the adapter.
     */
    val autoCompleteItems = ArrayList<InsightResponse>()



    /**
     * Records the flag and lets ViewHelper set the toolbar's navigation icon to match it.
     */
    fun toolbarReset(enabled: Boolean) {
        toolbarEnabled = enabled
        with(findCachedView(R.id.toolbar) as Toolbar) {
            ViewHelper.setNavigationIconFor(this, enabled)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The autocomplete destination hides the bottom bar; every other destination shows it.
        if (destination.id == R.id.autoCompleteFragment) {
            (findCachedView(R.id.bottomNavigation) as BottomNavigationView).visibility = View.GONE
        } else {
            (findCachedView(R.id.bottomNavigation) as BottomNavigationView).visibility = View.VISIBLE
        }
        // Disables all tabs now and re-enables them in a coroutine dispatched to the main thread.
        // That coroutine runs only after the current main-thread work finishes, so tab taps made
        // during the destination change are ignored.
        setBottomNavEnabled(false)
        GlobalScope.launch(Dispatchers.Main) { setBottomNavEnabled(true) }
    }


    /**
     * Built on first use.
     */
    val imagePicker: EasyImage by lazy { EasyImage.Builder(this).build() }

    /**
     * EasyImage turns the raw result into the callbacks below. Only the first picked file is used,
     * and an empty array does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val callbacks = object : DefaultCallback() {
            override fun onMediaFilesPicked(
                imagesFiles: Array<MediaFile>,
                source: MediaSource
            ) {
                when {
                    imagesFiles.isNotEmpty() -> {
                        LogUtils.a("IMAGE_SELECTED", imagesFiles[0].file)
                        val file = imagesFiles[0].file
                        val fileSizeInBytes = file.length()
                        // Example: 3,145,728 bytes / 1,048,576 = 3.0 MB, which is above 2, so the
                        // file is compressed. A file of 1,048,576 bytes gives 1.0 and is uploaded
                        // as is.
                        val fileSizeInMB =
                            (if (fileSizeInBytes < 0) -1 else fileSizeInBytes.toDouble() / (1024 * 1024)).toDouble()

                        LogUtils.a("IMAGE_FILE_SIZE", fileSizeInMB)
                        // The coroutine starts on IO but immediately switches to Main, so
                        // compression and the upload call run inside the Main block.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                var uploadFile = file
                                // images over 2 MB are compressed before upload
                                if (fileSizeInMB > 2) {
                                    // Compresses with the library's default constraints and
                                    // uploads the returned file in place of the original.
                                    uploadFile = Compressor.compress(this@MainActivity, file) { default() }
                                }
                                val compressedImageFileSize = FileUtils.getSize(uploadFile)

                                LogUtils.a(
                                    "COMPRESSED_IMAGE_FILE_SIZE",
                                    compressedImageFileSize
                                )
                                // Receives either the compressed file or the original.
                                searchViewModel.uploadPhoto(uploadFile)
                            }
                        }


                    }
                }
            }
        }

        imagePicker.handleActivityResult(requestCode, resultCode, data, this, callbacks)
    }


    /**
     * Checks in order: an open drawer is closed first, then an active search is left, and only
     * otherwise does the default back action run.
     */
    override fun onBackPressed() {
        if ((findCachedView(R.id.drawerLayout) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
            (findCachedView(R.id.drawerLayout) as DrawerLayout).closeDrawer(GravityCompat.START)
        } else if (clearSearchOnBack) {
            clearSearchOnBack = false
            clearSearchText()
            cancelSearch()
            // Pops the current navigation destination in place of the activity's default back
            // handling.
            navController.popBackStack()
            ActivityHelper.reset(this)
        } else {
            // The search text is also cleared after the default back action.
            super.onBackPressed()
            clearSearchText()
        }
    }

    companion object {
        /**
         * Set in onCreate, and each new MainActivity overwrites it. Reading it before any onCreate
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MainActivity
    }

    /**
     * setContentView must come before any findCachedView call, since a lookup before it finds
     * nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        instance = this

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Must be assigned before handleIntent, because handleIntent may navigate.
        navController = navHostFragment.navController

        // Bottom Navigation
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.setupWithNavController(navController)

        // AppBar
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.frag1, R.id.frag2, R.id.frag3, R.id.frag4, R.id.frag5)
        )
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Toolbar
        (findCachedView(R.id.toolbar) as Toolbar).run {
            // Runs before the menu is inflated and caches the toolbar view.
            toolbarReset(true)
            title = ""
            inflateMenu(R.menu.toolbar_menu)
            // The toolbar uses argument 1 here and viewSearchText uses 0 below, so the same
            // listener class is built with different integers.
            setNavigationOnClickListener(
                MainActivityClickListener(
                    this@MainActivity,
                    1
                )
            )
            setOnMenuItemClickListener(
                MenuClickListener(
                    this@MainActivity,
                    0
                )
            )
        }

        // Handles the launch intent only after navigation and the toolbar are set up.
        handleIntent(intent)

        // Search UI
        (findCachedView(R.id.searchEditText) as EditText).hint = translations.toolbar_top_search_input_placeholder

        // Photo search is shown only when settings enable it.
        if (settings.photo_search_on) {
            (findCachedView(R.id.imageSearchButton) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.imageSearchButton) as ImageView).visibility = View.GONE
        }

        (findCachedView(R.id.imageSearchButton) as ImageView).setOnClickListener(
            ListDialogClickListener(
                translations.common_photo_search_take_photo,
                translations.common_photo_search_choose_on_galery,
                this@MainActivity
            )
        )


        // InsightResponse rows are inflated from item_autocomplete and filled by
        // AutoCompleteItemBinder.
        autoCompleteAdapter = ItemAdapter(autoCompleteItems).apply {
            bindings[InsightResponse::class.java] = AdapterItemBinding<InsightItemBindingBase>(R.layout.item_autocomplete).apply {
                binder = AutoCompleteItemBinder(this@MainActivity)
            }
        }

        (findCachedView(R.id.autoCompleteRecyclerView) as RecyclerView).adapter = autoCompleteAdapter
        (findCachedView(R.id.autoCompleteRecyclerView) as RecyclerView).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        )

        // Starts SearchViewCoroutine once for each onCreate.
        CoroutineScope(Dispatchers.Main).launch { SearchViewCoroutine(this@MainActivity).invoke() }

        findCachedView(R.id.viewSearchText)!!.setOnClickListener(MainActivityClickListener(this, 0))

        (findCachedView(R.id.searchEditText) as EditText).setOnEditorActionListener(
            SearchEditorActionListener(this)
        )

        // ViewModel observers
        searchViewModel.searchState.observe(this, Observer(SearchStateHandler(this)))
        // All four observers use this activity as lifecycle owner.
        searchViewModel.autoComplete.observe(this, Observer(AutoCompleteHandler(this)))
        searchViewModel.cartState.observe(this, Observer(CartObserver(this)))
        searchViewModel.loginEvent.observe(this, Observer(LoginStateHandler(this)))

        // BottomNav extras
        navController.addOnDestinationChangedListener(this@MainActivity)
        (findCachedView(R.id.bottomNavigation) as BottomNavigationView).run {
            // Titles are set by index 0 to 4, so the menu needs at least five items or getItem
            // throws.
            menu.getItem(0).title = translations.toolbar_top_tabs_discover
            menu.getItem(1).title = translations.toolbar_bottom_tabs_categories
            menu.getItem(2).title = translations.toolbar_top_tabs_campaign
            menu.getItem(3).title = translations.toolbar_bottom_tabs_favorites
            menu.getItem(4).title = translations.toolbar_bottom_tabs_account
            // Replaces the item-selected listener that setupWithNavController installed, so what a
            // tab tap does is up to BottomNavListener.
            setOnItemSelectedListener(BottomNavListener(this@MainActivity))
        }


        // The runtime notification permission exists only from Android 13, so it is requested
        // there alone, with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val check = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
            }
        }
    }

    /**
     * A running instance routes a new intent the same way as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Keys are checked in a fixed order, and only the first one present is acted on. Without
     * extras the method returns before the wipe at the end.
     */
    fun handleIntent(intent: Intent?) {
        intent ?: return
        val extras = intent.extras ?: return
        if (extras.containsKey("openproduct")) {
            val productId = extras.getString("openproduct")
            // Example: "openproduct" = "42" gives apiUrl + "1.5/product/42". getString returns
            // null for a value that is not a String, which puts "null" into the path.
            val path = AppConfig.apiUrl + "1.5/product/$productId"
            val i = Intent(this, ProductDetailActivity::class.java).apply {
                putExtra("PARAM_URL", path)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(i)
        } else if (extras.containsKey("openproductlist")) {
            val rawQuery = extras.getString("openproductlist")
            val productListUrl = AppConfig.apiUrl + "1.5/product/products?$rawQuery"
            LogUtils.a("BUNDLE_OPEN_PRODUCT_LIST", productListUrl)
            val productListArgs = bundleOf(
                ProductListFragment.PARAM_REQUEST_URL to productListUrl
            )
            // NavController throws if this action is not reachable from the current destination.
            navController.navigate(R.id.action_discover_to_productList, productListArgs)
        } else if (extras.containsKey("combineId")) {
            val combineId = extras.getString("combineId")
            val combineUrl = AppConfig.apiUrl + "1.5/product/combines/$combineId"
            val i = Intent(this, CombineDetailActivity::class.java).apply {
                putExtra("PARAM_URL", combineUrl)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(i)
        } else if (extras.containsKey("combineList")) {
            navController.navigate(R.id.action_discover_to_combineList)
        } else if (extras.containsKey("openwebview")) {
            val relativePath = extras.getString("openwebview")
            // site root without the "rest/" path
            val cleanBase = AppConfig.apiUrl.replace("rest/", "")
            val pageUrl = cleanBase + relativePath
            val webIntent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("PARAM_URL", pageUrl)
                putExtra("PARAM_MAIN", true)
            }
            // Unlike the product and combine branches, this intent sets no NEW_TASK flag.
            ActivityUtils.startActivity(webIntent)
        }

        // Empties the extras and resets action, data and flags, so handling the same intent object
        // again finds no key.
        intent.replaceExtras(Bundle())
        intent.action = ""
        intent.data = null
        intent.flags = 0
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.reset(this)
        // "openbasket" is a one-shot flag. It is reset before the refresh, and needsRefresh is
        // cleared so the check below does not refresh again.
        if (SharedPrefs.getInstance().prefs.getBoolean("openbasket", false)) {
            SharedPrefs.getInstance().put("openbasket", false)
            LogUtils.a("quinnquinnquinn", "onresume")
            searchViewModel.refreshBasket()
            needsRefresh = false
        }
        if (needsRefresh) {
            searchViewModel.refreshBasket()
        }
        LogUtils.a("MainActivity", "onResume")
    }

    override fun onStop() {
        super.onStop()

        // ActivityHelper.reset runs both in onResume and here.
        ActivityHelper.reset(this)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshAutoComplete() {
        // A non-empty list is shown and logs a "SearchScreen" screenView unless tracking is
        // disabled. An empty list is hidden, and the adapter is notified either way.
        if (!autoCompleteItems.isNullOrEmpty()) {
            (findCachedView(R.id.autoCompleteRecyclerView) as RecyclerView).show()
            // screen tracking
            if (!Tracking.disabled) {
                Log.e("track_screen", "SearchScreen")
                val bundle = Bundle()
                bundle.putString("screenName", "SearchScreen")
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
            }
        } else (findCachedView(R.id.autoCompleteRecyclerView) as RecyclerView).hide()
        autoCompleteAdapter.notifyDataSetChanged()
    }


    /** Leaves the search: clears and cancels it, as the back button does. */
    fun clearSearch() {
        // Unlike the back-press path, this does not pop the navigation stack or call
        // ActivityHelper.reset.
        clearSearchOnBack = false
        clearSearchText()
        cancelSearch()
    }

    /**
     * Cancels any running autocomplete job, disables and unfocuses the search field, and empties
     * the list so that refreshAutoComplete hides it. Nothing in this method re-enables the field.
     */
    fun cancelSearch() {

        val autoCompleteJob = searchViewModel.autoCompleteJob
        LogUtils.a("cancelAutoCompleteJob", autoCompleteJob)
        autoCompleteJob?.cancel()


        (findCachedView(R.id.searchEditText) as EditText).isEnabled = false
        (findCachedView(R.id.searchEditText) as EditText?)?.clearFocus()
        autoCompleteItems.clear()
        refreshAutoComplete()
    }

    /**
     * Sets every bottom tab to the same enabled state.
     */
    fun setBottomNavEnabled(enabled: Boolean) {
        val bottomMenu = (findCachedView(R.id.bottomNavigation) as BottomNavigationView).menu
        val bottomSize = bottomMenu.size()
        if (bottomSize > 0) {
            for (i in 0 until bottomSize) {
                bottomMenu.getItem(i).isEnabled = enabled
            }
        }
    }

    /**
     * Resolved lazily through Koin on first access.
     */
    val searchViewModel by viewModel<SearchViewModel>()

    /**
     * On a cache miss it calls findViewById and caches only a non-null result, so a missing view
     * is looked up again next time. Callers that cast with a non-null type throw when the view is
     * absent.
     */
    fun findCachedView(id: Int): View? = when (val existing = viewCache[id]) {
        null -> findViewById<View?>(id)?.also { viewCache[id] = it }

        else -> existing
    }

    /**
     * The nullable cast makes this a no-op when the search field is absent.
     */
    fun clearSearchText() {
        (findCachedView(R.id.searchEditText) as EditText?)?.setText("")
    }

}

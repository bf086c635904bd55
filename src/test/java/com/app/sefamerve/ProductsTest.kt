/*
 * Robolectric tests drive the product list, product detail, size chart, cart and favourite screens
 * against a StubServer. Each test starts a fresh server, hands it to Host, and saves English as
 * the app language. Helpers reach each screen through Host. openList launches MainActivity with an
 * openproductlist query, openProduct follows a product deep link, and favoritesTab selects a
 * bottom-navigation item. rows lays a RecyclerView out so its rows bind and later pages load,
 * products keeps only the product rows, and dialogText gathers the text of the newest dialog.
 */
package com.app.sefamerve

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.productlist.ProductListAdapter
import app.ui.DeviceUtils
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.fragment.productlist.ProductListFragment
import com.app.sefamerve.fragment.favorites.FavoritesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import network.ShopApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The product list, product detail, size chart, cart and favourite heart. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {

    /**
     * Assigned fresh in startServer before every test and stopped in stopServer after it.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The port is never hard-coded here; tests read the address back through server.baseUrl().
        server = StubServer.start(0)
        // Runs before any Host.begin in the tests, so every screen they open talks to this server.
        Host.useServer(server)
        // commit() writes synchronously, so the language is stored before the first activity
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").commit()
    }

    @After
    fun stopServer() {
        // Stopped after each test so the next test's start(0) gets a server with its own state.
        server.stop()
        // isLoggedIn is static and outlives the test, so a member login from
        // aMembersHeartTogglesAndFavoritesListsTheirProducts would otherwise leak into later
        // tests.
        DeviceUtils.isLoggedIn = false
    }

    /**
     * Two launches are needed: the first begins the app with no deep link and settles, and the
     * second starts MainActivity carrying the query. The fragment is the first ProductListFragment
     * among the children of the primary navigation fragment. first throws if there is none.
     */
    private fun openList(query: String): ProductListFragment {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        Host.launch(Intent(app, MainActivity::class.java).putExtra("openproductlist", query))
        Host.settle()
        // Host.activity is the activity Host ended on, which must be MainActivity here.
        val main = Host.activity as MainActivity
        return main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is ProductListFragment } as ProductListFragment
    }

    // Lays the list out so its rows bind, which is what loads the following pages.
    private fun rows(fragment: Fragment): ProductListAdapter {
        // The RecyclerView has no real window in these tests, so its rows only exist after a
        // manual measure and layout.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
        // Each pass lays out, then settles so a page load started by newly bound rows can finish.
        // Four passes leave room for the three pages of six that the first test needs, plus its
        // end row.
        repeat(4) {
            // A measure spec of 0 is UNSPECIFIED with size 0. The 20000-pixel height lets every
            // loaded row bind in one pass.
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            Host.settle()
        }
        return list.adapter as ProductListAdapter
    }

    /**
     * viewType 1 marks product rows; the first test shows 0 is the title row and 3 the end row.
     * The !! throws if a product row lacks its model.
     */
    private fun products(adapter: ProductListAdapter) =
        adapter.snapshot().items.filter { it.viewType == 1 }.map { it.productResponseModel!!.product }

    /**
     * Asserts that the newest dialog exists and is showing. It then walks the decor view
     * depth-first and appends each TextView's text, which includes button labels since Button
     * extends TextView, one per line.
     */
    private fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        val out = StringBuilder()
        fun collect(view: android.view.View) {
            if (view is TextView) out.append(view.text).append('\n')
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        return out.toString()
    }

    @Test
    fun aProductListPagesThroughAllProductsAndEndsWithTheEndRow() {
        val adapter = rows(openList(""))
        // 14 products in pages of 6: the title row, every product, then the end row after page 3.
        assertEquals(14, products(adapter).size)
        // The first row is the title row.
        assertEquals(0, adapter.snapshot().items.first().viewType)
        // The last row is the end row.
        assertEquals(3, adapter.snapshot().items.last().viewType)
    }

    @Test
    fun aFilterAndASortChangeTheQueryAndTheList() {
        // The stub server holds four products in category 11.
        val fragment = openList("category_id=11")
        assertEquals(4, products(rows(fragment)).size)
        val filters = fragment.requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
        // The first colour (black) is picked and applied.
        filters.expandGroup(0)
        // The packed position for group 0, child 0 is turned into the flat position that
        // performItemClick expects.
        filters.performItemClick(null, filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        fragment.requireView().findViewById<Button>(R.id.applyButton).performClick()
        val black = products(rows(fragment))
        assertEquals(listOf(101), black.map { it.product_id })
        // The picked colour is recorded in the view model's filterParams under "color".
        assertEquals("000000", fragment.viewModel.filterParams["color"])
        // Highest price first, still within the colour filter's category.
        val sorts = fragment.requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView)
        // The same colour child is clicked a second time; the order asserted below holds all four
        // category products again.
        filters.performItemClick(null, filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        // Laid out by hand so findViewHolderForAdapterPosition, which returns null for rows that
        // were never laid out, finds position 2.
        sorts.measure(0, 0); sorts.layout(0, 0, 1080, 2000)
        sorts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("price_desc", fragment.viewModel.filterParams["sort"])
        // Product 103 ends up first and 104 last under price_desc.
        assertEquals(listOf(103, 101, 102, 104), products(rows(fragment)).map { it.product_id })
    }

    @Test
    fun aKeywordWithoutMatchShowsTheEmptyState() {
        val fragment = openList("keyword=zzz")
        rows(fragment)
        // The empty check runs half a second after the load.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById<TextView>(R.id.emptyLayout).visibility)
    }

    @Test
    fun leavingTheListBeforeItsEmptyCheckEndsItsWorkWithItsView() {
        val fragment = openList("keyword=zzz")
        rows(fragment)
        (Host.activity as MainActivity).navController.navigate(R.id.action_discover_to_autoComplete)
        Host.settle(follow = false)
        // The empty check, due half a second after the load, finds the view gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // No child jobs remain in the fragment's lifecycleScope, so every coroutine it launched
        // has ended.
        assertTrue(fragment.lifecycleScope.coroutineContext.job.children.none())
    }

    private fun openProduct(): ProductDetailActivity {
        // The deep link names product 101, which the detail assertions below describe.
        Host.begin(Host.launchIntent("https://www.shop.example/openproduct/101"))
        Host.settle()
        return Host.activity as ProductDetailActivity
    }

    @Test
    fun aProductLinkShowsTheProductWithItsOptionsAndRelatedProducts() {
        val activity = openProduct()
        assertEquals("Linen midi dress", activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        // Counts are those the stub server returns for product 101: three images, sizes S, M and
        // L, and two similar, three related, two review and three attribute entries.
        assertEquals(3, activity.sliderImages.size)
        assertEquals(listOf("S", "M", "L"), activity.sizeOptions.map { it.option_value_name })
        assertEquals(2, activity.similarProducts.size)
        assertEquals(3, activity.relatedProducts.size)
        assertEquals(2, activity.reviewComments.size)
        assertEquals(3, activity.attributes.size)

        // A reload keeps the info and return tabs, once each.
        activity.refreshProduct()
        Host.settle(follow = false)
        // Exactly two tabs, so the reload did not duplicate them.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tabLayoutNew)!!.tabCount)
    }

    @Test
    fun addingNeedsASizeThenReachesTheCartAndGoToCartOpensIt() {
        val activity = openProduct()
        // No size is selected yet, so validation shows the error dialog instead of adding.
        activity.validateAndAddToCart()
        Host.settle(follow = false)
        assertTrue(dialogText().contains(activity.translations.cart_add_error_msg))
        // Dismissed so the next dialogText call checks the success dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // The size flag is set directly on the first option rather than through its view.
        activity.sizeOptions[0]._isSelected = true
        activity.validateAndAddToCart()
        Host.settle(follow = false)
        assertTrue(dialogText().contains(activity.translations.cart_add_success_msg))
        // The cart button on the success dialog starts the next activity.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.goToCartButton).performClick()
        Host.settle(follow = false)
        val cart = shadowOf(app).nextStartedActivity
        // PARAM_URL is the server's base URL with "cart" appended.
        assertEquals(server.baseUrl() + "cart", cart.getStringExtra("PARAM_URL"))
    }

    @Test
    fun theHeartAsksAGuestToLogIn() {
        val activity = openProduct()
        // No login happened, so DeviceUtils.isLoggedIn is still false here.
        activity.findViewById<ImageView>(R.id.favoritesButton)!!.performClick()
        Host.settle(follow = false)
        assertTrue(dialogText().contains(activity.translations.product_detail_add_favorite_login_required))
        // Cast to MaterialDialog so its positive-button id can be looked up.
        val dialog = ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        dialog.findViewById<Button>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        // The positive button starts LoginAndRegisterActivity.
        assertEquals(LoginAndRegisterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSizeChartOpensInCentimetresAndSwitchesToInches() {
        val activity = openProduct()
        activity.findViewById<TextView>(R.id.bodyAndMeasureTextView)!!.performClick()
        Host.settle(follow = false)
        val chart = ShadowDialog.getLatestDialog()
        val cm = chart.findViewById<Button>(R.id.centimeterButton)
        val inch = chart.findViewById<Button>(R.id.inchButton)
        // Centimetres are selected when the chart opens.
        assertTrue(cm.isSelected && !inch.isSelected)
        inch.performClick()
        // After the inch button is clicked, only inches are selected.
        assertTrue(inch.isSelected && !cm.isSelected)
    }

    /**
     * follow defaults to true; aGuestOnFavoritesIsSentToLogin passes false.
     */
    private fun favoritesTab(follow: Boolean = true): MainActivity {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        val main = Host.activity as MainActivity
        // Selecting nav_frag4 is how these tests reach the favourites screen.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.nav_frag4
        Host.settle(follow)
        return main
    }

    /**
     * Looked up the same way openList finds its fragment; first throws if no FavoritesFragment is
     * showing.
     */
    private fun favorites(main: MainActivity): FavoritesFragment {
        return main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is FavoritesFragment } as FavoritesFragment
    }

    @Test
    fun aMembersHeartTogglesAndFavoritesListsTheirProducts() {
        // Logs in by calling the API client directly and blocks until it returns, so the heart
        // below acts for a member.
        runBlocking { ShopApiClient().createService().login("demo@example.com", "demo1234", "stub-rc.test") }
        val activity = openProduct()
        val heart = activity.findViewById<ImageView>(R.id.favoritesButton)!!
        heart.performClick()
        Host.settle(follow = false)
        // For a member, the click turns the heart on.
        assertTrue(activity.isFavorite)

        val main = favoritesTab()
        val favorites = favorites(main)
        // The favourites list shows only product 101, the one just favourited.
        assertEquals(listOf(101), products(rows(favorites)).map { it.product_id })
        // Leaving the tab's screen ends its list's work with its view.
        main.navController.navigate(R.id.action_discover_to_autoComplete)
        Host.settle(follow = false)
        // After the view is gone, the view model's scope has no running children.
        assertTrue(favorites.viewModel.viewModelScope.coroutineContext.job.children.none())

        val again = openProduct()
        // Reopening the product reads its favourite state back from the server.
        assertTrue(again.isFavorite)
        again.findViewById<ImageView>(R.id.favoritesButton)!!.performClick()
        Host.settle(follow = false)
        // A second click clears the favourite.
        assertTrue(!again.isFavorite)
    }

    @Test
    fun aGuestOnFavoritesIsSentToLogin() {
        favoritesTab(follow = false)
        // Drains every started intent until null, since the login screen may not be the first one
        // started.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.component!!.className == LoginAndRegisterActivity::class.java.name })
    }
}

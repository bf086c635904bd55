/*
 * Tests the main screen against a stub server started for each test, with English selected: the
 * home feed, the link router, search with suggestions, the search banners, photo search, deep-link
 * extras, the side drawer, the categories tree and the campaigns tab. openMain goes through the
 * app's start-up and settles with follow on until MainActivity is showing. Results are read from
 * two places: the navigation controller's current destination and its PARAM_REQUEST_URL argument
 * for in-app screens, and startedIntent, which empties the queue of started activities and returns
 * the newest, for other screens. list() lays out a RecyclerView at a fixed size, so rows get view
 * holders that can be clicked.
 */
package com.app.sefamerve

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsUtils
import app.helper.ViewHelper
import app.listeners.SearchEditorActionListener
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.LinkResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The main screen: home feed, link router, search, photo search, deep links, categories and campaigns. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Replaced in each setup and stopped in teardown.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        Host.useServer(server)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").commit()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openMain(): MainActivity {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        return Host.activity as MainActivity
    }

    /** The latest activity the app started. */
    private fun startedIntent(): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()

    private fun requestUrl(main: MainActivity): String? =
        main.navController.currentBackStackEntry!!.arguments!!.getString("PARAM_REQUEST_URL")

    private fun list(main: MainActivity, id: Int): RecyclerView =
        main.findViewById<RecyclerView>(id)!!.also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }

    private fun tab(main: MainActivity, id: Int) {
        // Selecting the item switches the tab as a tap would; settling follows what the switch
        // starts.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = id
        Host.settle()
    }

    @Test
    fun theHomeFeedShowsTheIndexBannersAndABannerOpensItsLink() {
        val main = openMain()
        val feed = list(main, R.id.discoverRecyclerView)

        // One slider, then the three banners of the vertical group.
        assertEquals(4, feed.adapter!!.itemCount)
        // Position 1 is the first of the three banners.
        feed.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Host.settle(follow = false)

        assertEquals(R.id.productList, main.navController.currentDestination!!.id)
        // The banner's link is a product list, opened in-app at the list's API address.
        assertEquals(server.baseUrl() + "1.5/product/products?category_id=21", requestUrl(main))
    }

    @Test
    fun theLinkRouterOpensEachKindOfLink() {
        val main = openMain()
        val base = server.baseUrl()
        // A null link must not throw.
        ViewHelper.handleLinkClick(null, main, null)
        ViewHelper.handleLinkClick(LinkResponse(base + "1.5/product/101", "product"), main, null)
        // Each check drains the queue, so it sees only the activity the call before started.
        assertEquals("com.app.sefamerve.activity.productdetail.ProductDetailActivity", startedIntent().component!!.className)
        ViewHelper.handleLinkClick(LinkResponse(base + "1.5/product/combines/7", "combine"), main, null)
        assertEquals(base + "1.5/product/combines/7", startedIntent().getStringExtra("PARAM_URL"))
        ViewHelper.handleLinkClick(LinkResponse(base + "pages/about", "webview"), main, null)
        assertEquals("com.app.sefamerve.activity.webview.WebViewActivity", startedIntent().component!!.className)
        ViewHelper.handleLinkClick(LinkResponse(base + "1.5/product/combines/index", "combine_list"), main, null)
        // An outfit-list link navigates in the main screen instead of starting an activity.
        assertEquals(R.id.combineList, main.navController.currentDestination!!.id)
        // From another screen a product list goes through MainActivity's deep-link extras.
        ViewHelper.handleLinkClick(LinkResponse(base + "1.5/product/products?category_id=11", "product_list"), main.applicationContext, null)
        assertEquals("category_id=11", startedIntent().getStringExtra("openproductlist"))
    }

    @Test
    fun typingTwoLettersShowsSuggestionsAndTheSearchActionOpensTheProductList() {
        val main = openMain()
        // Tapping the search box moves to the autocomplete screen.
        main.findViewById<android.view.View>(R.id.viewSearchText)!!.performClick()
        val field = main.findViewById<EditText>(R.id.searchEditText)!!
        assertEquals(R.id.autoCompleteFragment, main.navController.currentDestination!!.id)

        field.setText("li")
        // Moves the main looper's clock 400 ms ahead, so delayed work posted by typing runs before
        // settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Host.settle(follow = false)
        assertTrue(main.autoCompleteItems.isNotEmpty())
        // Every suggestion contains the typed letters, in any case.
        assertTrue(main.autoCompleteItems.all { it.value.lowercase().contains("li") })
        val rows = list(main, R.id.autoCompleteRecyclerView)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a suggestion clears the list and opens a product screen.
        assertTrue(main.autoCompleteItems.isEmpty())
        assertTrue(startedIntent().getStringExtra("PARAM_URL")!!.startsWith(server.baseUrl() + "1.5/product/"))
        // Opens the search screen again for the next term.
        main.findViewById<android.view.View>(R.id.viewSearchText)!!.performClick()

        field.setText("linen")
        // Called directly, as the keyboard's search key would.
        SearchEditorActionListener(main).onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null)
        assertEquals(R.id.productList, main.navController.currentDestination!!.id)
        assertEquals(server.baseUrl() + "1.5/product/products?keyword=linen", requestUrl(main))

        // A term with a space and '&' reaches the list whole.
        main.findViewById<android.view.View>(R.id.viewSearchText)!!.performClick()
        field.setText("linen & silk")
        SearchEditorActionListener(main).onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null)
        // getQueryParameter decodes the value, so this only passes if the term was encoded whole.
        assertEquals("linen & silk", Uri.parse(requestUrl(main)).getQueryParameter("keyword"))
    }

    @Test
    fun theSearchScreenShowsItsBannersOnceAfterComingBack() {
        val main = openMain()
        main.findViewById<android.view.View>(R.id.viewSearchText)!!.performClick()
        Host.settle(follow = false)
        val banners = { main.findViewById<RecyclerView>(R.id.autoCompleteFragmentRecyclerView)!!.adapter!!.itemCount }
        // Counted on the first visit, before leaving and coming back.
        val shown = banners()
        main.navController.navigate(R.id.action_discover_to_combineList)
        Host.settle(follow = false)
        main.navController.popBackStack()
        Host.settle(follow = false)
        assertEquals(App.indexResponse.search.banners.size, shown)
        // Coming back shows the same count, not the banners added a second time.
        assertEquals(shown, banners())
    }

    @Test
    fun theSearchFieldIgnoresAnEmptyTerm() {
        val main = openMain()
        val field = main.findViewById<EditText>(R.id.searchEditText)!!
        // The field is empty, so the screen must stay on the home tab.
        SearchEditorActionListener(main).onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null)
        assertEquals(R.id.frag1, main.navController.currentDestination!!.id)
    }

    @Test
    fun aPickedPhotoIsSentToThePhotoSearchAndItsProductsOpen() {
        // Set before start-up, so the main screen starts with photo search on.
        server.setFlag("photo_search_on", true)
        val main = openMain()
        main.findViewById<ImageView>(R.id.imageSearchButton)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(com.afollestad.materialdialogs.R.id.md_recyclerview_content)!!
        options.measure(0, 0); options.layout(0, 0, 1080, 1000)
        // Row 1 of the dialog's options opens the gallery.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The gallery returns a black picture.
        val picture = File.createTempFile("photo", ".png")
        // An 8 by 8 image written as PNG; a new BufferedImage is all black.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture)
        val pick = shadowOf(main).nextStartedActivityForResult
        // Answers the gallery request with the picture's file URI, as a picker would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Host.settle(follow = false)

        assertEquals(R.id.productList, main.navController.currentDestination!!.id)
        // The product ids the server's photo search returned, as a product list.
        assertEquals(server.baseUrl() + "1.5/product/products?product_ids=101,107,114", requestUrl(main))
    }

    @Test
    fun deepLinksOpenTheirScreensAtTheApiAddress() {
        openMain()
        val app = RuntimeEnvironment.getApplication()
        // Each launch puts a fresh MainActivity on top with one deep-link extra.
        Host.launch(Intent(app, MainActivity::class.java).putExtra("openproduct", "101"))
        assertEquals(server.baseUrl() + "1.5/product/101", startedIntent().getStringExtra("PARAM_URL"))
        Host.launch(Intent(app, MainActivity::class.java).putExtra("combineId", "7"))
        assertEquals("com.app.sefamerve.activity.combinedetail.CombineDetailActivity", startedIntent().component!!.className)
        Host.launch(Intent(app, MainActivity::class.java).putExtra("openwebview", "pages/about"))
        assertEquals(server.baseUrl() + "pages/about", startedIntent().getStringExtra("PARAM_URL"))
        Host.launch(Intent(app, MainActivity::class.java).putExtra("openproductlist", "category_id=11"))
        val main = Host.activity as MainActivity
        // A product-list extra navigates inside the newly launched screen instead of starting
        // another.
        assertEquals(server.baseUrl() + "1.5/product/products?category_id=11", requestUrl(main))
    }

    @Test
    fun theDrawerListsTheGuestsLeftMenuAndAWebLinkOpensThePage() {
        val main = openMain()
        val menu = list(main, R.id.drawerRecyclerView)

        // The fourth item needs a login.
        assertEquals(3, menu.adapter!!.itemCount)
        // The first item is a web link, opened at the server's page address.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(server.baseUrl() + "pages/about", startedIntent().getStringExtra("PARAM_URL"))
    }

    @Test
    fun theCategoriesTabShowsTheTreeAndAChildOpensItsProductList() {
        val main = openMain()
        tab(main, R.id.nav_frag2)
        val tree = main.findViewById<ExpandableListView>(R.id.categoriesExpandableListView)!!
        // The tree has three top-level categories.
        assertEquals(3, tree.expandableListAdapter.groupCount)
        tree.expandGroup(0)
        // The first child of group 0, built as the adapter builds it.
        assertEquals("Dresses", (tree.expandableListAdapter.getChildView(0, 0, false, null, tree) as TextView).text)

        // Laid out so the click below reaches an item.
        tree.layout(0, 0, 1080, 4000)
        // With group 0 expanded, flat position 1 is its first child (the group itself is 0).
        tree.performItemClick(null, 1, tree.expandableListAdapter.getChildId(0, 0))
        assertEquals(R.id.productList, main.navController.currentDestination!!.id)
        assertEquals(server.baseUrl() + "1.5/product/products?category_id=11", requestUrl(main))
    }

    @Test
    fun anIndexWithoutCategoriesShowsAnEmptyTree() {
        val main = openMain()
        // The stored index is replaced with a copy without categories before the tab opens.
        AnalyticsUtils.saveToPrefs("SPPARAM_INDEX", App.indexResponse.copy(category = null))
        tab(main, R.id.nav_frag2)
        assertEquals(0, main.findViewById<ExpandableListView>(R.id.categoriesExpandableListView)!!.expandableListAdapter.groupCount)
    }

    @Test
    fun theCampaignsTabListsTheCampaignsAndOneOpensItsTarget() {
        val main = openMain()
        tab(main, R.id.nav_frag3)
        val campaigns = list(main, R.id.campaignsRecyclerView)

        // The vertical group's banner, then the slider.
        assertEquals(2, campaigns.adapter!!.itemCount)
        campaigns.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The banner's link opens a category list sorted by discount.
        assertEquals(server.baseUrl() + "1.5/product/products?category_id=11&sort=discount", requestUrl(main))
    }
}

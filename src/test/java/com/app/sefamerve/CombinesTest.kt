/*
 * Covers the outfit list opened by deep link, paging through it and opening an outfit, and the
 * outfit detail: its product pages, size choice, adding to the cart and the unknown-outfit
 * message. Each test runs its own stub server with English selected. openDetail goes through the
 * app's start-up first, which loads the translations later asserts compare dialog text to, then
 * launches the detail screen with the outfit's API address. product() reaches a product page
 * inside the detail's first row by moving that row's pager and settling, so the page is laid out
 * before its binding is read.
 */
package com.app.sefamerve

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.adapter.BindingViewHolder
import app.adapter.ItemAdapter
import app.databinding.CombineBindingBase
import app.databinding.CombineProductItemBinding
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.fragment.combinelist.CombineListFragment
import kotlinx.coroutines.job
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

/** The outfit ("combine") list and the outfit detail with adding its products to the cart. */
@RunWith(RobolectricTestRunner::class)
class CombinesTest {

    /**
     * Replaced in each setup and stopped in teardown.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        Host.useServer(server)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").commit()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Depth-first collects the text of every TextView in the latest dialog, one per line; a dialog
     * must be showing.
     */
    private fun dialogText(): String {
        val out = StringBuilder()
        fun collect(view: View) {
            if (view is TextView) out.append(view.text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        return out.toString()
    }

    /** Opens the outfit's detail (after the start-up, which loads the translations). */
    private fun openDetail(id: Int): CombineDetailActivity {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        // The outfit's address at the stub server's API path for this id.
        Host.launch(Intent(RuntimeEnvironment.getApplication(), CombineDetailActivity::class.java)
            .putExtra("PARAM_URL", server.baseUrl() + "1.5/product/combines/$id"))
        // follow = false keeps the detail as Host.activity for the cast.
        Host.settle(follow = false)
        return Host.activity as CombineDetailActivity
    }

    private fun product(activity: CombineDetailActivity, index: Int): CombineProductItemBinding {
        val list = activity.findViewById<RecyclerView>(R.id.combineDetailRecyclerView)
        // Row 0 of the detail list is the product group whose pager holds one page per product.
        val group = (list.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>).binding as CombineBindingBase
        // Paging first makes the pager lay out that page; an unlaid page has no view holder, so
        // the cast would throw on null.
        group.sliderPager.currentItem = index
        Host.settle(follow = false)
        // The pager's first child is the RecyclerView that holds its pages.
        val pages = group.sliderPager.getChildAt(0) as RecyclerView
        return (pages.findViewHolderForAdapterPosition(index) as BindingViewHolder<*>).binding as CombineProductItemBinding
    }

    @Test
    fun theListDeepLinkPagesThroughTheCombinesAndOneOpensItsDetail() {
        Host.begin(Host.launchIntent("https://www.shop.example/combineList/1"))
        Host.settle()
        val list = Host.activity!!.findViewById<RecyclerView>(R.id.combineListRecyclerView)
        // Scrolling to the end makes the list load its second page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Host.settle()
        // The title row and both pages (10 + 2).
        assertEquals(13, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        Host.settle()
        // Position 1 is the first outfit, after the title row.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Host.settle()
        val detail = Host.activity as CombineDetailActivity
        assertEquals("City linen", detail.findViewById<TextView>(R.id.titleTextView).text)
        // The second product page of the opened outfit.
        assertEquals("Wide-leg trousers", product(detail, 1).titleTextView.text)
    }

    @Test
    fun leavingTheListEndsItsWorkWithItsView() {
        Host.begin(Host.launchIntent("https://www.shop.example/combineList/1"))
        Host.settle()
        val main = Host.activity as MainActivity
        val fragment = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is CombineListFragment }
        // Navigates away from the list to the search screen.
        main.navController.navigate(R.id.action_discover_to_autoComplete)
        Host.settle(follow = false)
        // Once the list's view is gone, no coroutine may still run under its lifecycle scope.
        assertTrue(fragment.lifecycleScope.coroutineContext.job.children.none())
    }

    @Test
    fun aPageReboundToAProductWithoutSizesShowsNoSizes() {
        // Outfit 2's first group: a dress with sizes, then a scarf without.
        val page = product(openDetail(2), 0)
        // The page's parent is the pager's RecyclerView of pages.
        val pages = page.root.parent as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val holder = pages.findContainingViewHolder(page.root) as BindingViewHolder<ViewDataBinding>
        // What the pager does when it reuses the page's view for the product without sizes.
        (pages.adapter as ItemAdapter).onBindViewHolder(holder, 1)
        assertEquals(null, page.sizesRecyclerView.adapter)
    }

    @Test
    fun aProductIsAddedWithItsPickedSizeAndRefusedWithout() {
        val activity = openDetail(1)
        // Settles without following, so the cart activity the second checkout starts stays queued
        // for the check at the end.
        val checkout = { activity.findViewById<Button>(R.id.checkoutButton).performClick(); Host.settle(follow = false) }
        checkout()
        // An empty cart shows the translated message and goes nowhere.
        assertTrue(dialogText().contains(App.translationsResponse.common_cart_count_none_text))

        val dress = product(activity, 0)
        dress.addToCartButton.performClick()
        Host.settle(follow = false)
        // Adding without a picked size is refused.
        assertTrue(dialogText().contains(App.translationsResponse.cart_add_error_msg))

        // Picking the first size lets the same button add.
        dress.sizesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dress.addToCartButton.performClick()
        Host.settle(follow = false)
        assertTrue(dialogText().contains(App.translationsResponse.cart_add_success_msg))

        checkout()
        val cart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Checkout with a product starts the cart screen at the server's cart address.
        assertEquals(server.baseUrl() + "cart", cart.getStringExtra("PARAM_URL"))
    }

    @Test
    fun anUnknownCombineShowsTheMessageWhoseButtonClosesTheScreen() {
        val activity = openDetail(99)
        // No outfit with this id exists on the server, so the screen shows this message.
        assertTrue(dialogText().contains("Item Response is null"))
        // Tapping the dialog's positive button closes the screen.
        ShadowDialog.getLatestDialog().findViewById<Button>(com.afollestad.materialdialogs.R.id.md_button_positive)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}

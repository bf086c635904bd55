/*
 * Runs the app's web page screen and its hidden test screen under Robolectric, against a
 * StubServer started fresh before each test and stopped after it. Before each test, Host is
 * pointed at that server and the stored language ("en") and push token ("token-42") are written.
 * One test types a fixed search term into MainActivity's search listener and checks that the
 * screen it starts shows the stored token. The others open WebViewActivity from a deep link or a
 * direct intent, then check the loaded address, the close icon, the handling of a product link and
 * the user agent suffix.
 */
package com.app.sefamerve

import android.content.Intent
import android.preference.PreferenceManager
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.ui.DeviceUtils
import com.app.sefamerve.activity.webview.WebViewActivity
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import android.widget.TextView
import app.listeners.SearchEditorActionListener
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.activity.TestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The web page screen and the hidden test screen. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        Host.useServer(server)
        // commit() writes synchronously, so both values are stored before any screen reads them.
        // The token set here is the value the first test expects the test screen to show.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").putString("SPPARAM_PUSH_TOKEN", "token-42").commit()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theHiddenSearchTermOpensTheTestScreenWithThePushToken() {
        // Host.begin gets a launch intent with a null link, so the app starts without a deep link.
        Host.begin(Host.launchIntent(null))
        Host.settle()
        val main = Host.activity as MainActivity
        // The term is passed exactly as written, on a plain TextView, with action id 0 and no key
        // event.
        val term = TextView(main).apply { text = "aer521+%+^'^+%%&fpbmnGFBRwepeqfdsf545045sfm" }
        SearchEditorActionListener(main).onEditorAction(term, 0, null)

        // nextStartedActivity returns the intent the listener started and removes it from
        // Robolectric's queue; Host.launch then runs that screen.
        Host.launch(shadowOf(app).nextStartedActivity)
        val screen = Host.activity as TestActivity
        assertEquals("token-42", screen.findViewById<TextView>(R.id.pushToken)!!.text.toString())
    }

    @Test
    fun aWebPageDeepLinkOpensThePageAndTheCloseIconFinishesIt() {
        // The deep link's host is a shop address, but the page is expected to load from the stub
        // server.
        Host.begin(Host.launchIntent("https://www.shop.example/openwebview/pages/about"))
        Host.settle()
        val page = Host.activity as WebViewActivity
        val loaded = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // Only the path is kept from the deep link: "pages/about" is appended to server.baseUrl().
        assertEquals(server.baseUrl() + "pages/about", loaded)
        // Fetches the same page straight from the stub server and checks that it links to product
        // 101, which the next test follows.
        assertTrue(URL(loaded).readText().contains(server.baseUrl() + "openproduct/101"))

        // The toolbar's first child is clicked as the close icon; the activity must then be
        // finishing.
        page.findViewById<Toolbar>(R.id.toolbar)!!.getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aProductAddressThePageLoadsLeavesTheWebViewForTheProduct() {
        // setup() takes the activity through create, start and resume, so its web view and client
        // exist before they are read.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, webIntent(false)).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        // false keeps the help page inside the web view; true for the product address means the
        // activity takes over, and the page then finishes.
        assertFalse(client.shouldOverrideUrlLoading(webView, server.baseUrl() + "pages/help/"))
        assertTrue(client.shouldOverrideUrlLoading(webView, server.baseUrl() + "openproduct/101"))
        assertTrue(page.isFinishing)

        Host.begin(shadowOf(app).nextStartedActivity)
        Host.settle(follow = false)
        // The product id 101 comes from the address's last segment and reaches the next screen as
        // the "openproduct" extra.
        assertEquals("101", shadowOf(app).nextStartedActivity.getStringExtra("openproduct"))
    }

    @Test
    fun onlyPagesOtherThanTheMainOneCarryTheAppsUserAgentSuffix() {
        // Each call builds a new activity, so the two user agents come from separate screens that
        // differ only in PARAM_MAIN.
        fun agent(main: Boolean) = Robolectric.buildActivity(WebViewActivity::class.java, webIntent(main)).setup().get()
            .findViewById<WebView>(R.id.webView)!!.settings.userAgentString
        assertTrue(agent(false).endsWith(DeviceUtils.getStorePath()))
        assertFalse(agent(true).endsWith(DeviceUtils.getStorePath()))
    }

    /**
     * The address ends in a slash, unlike the deep-link test.
     */
    private fun webIntent(main: Boolean) = Intent(app, WebViewActivity::class.java)
        .putExtra("PARAM_URL", server.baseUrl() + "pages/about/").putExtra("PARAM_MAIN", main)
}

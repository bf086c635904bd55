/*
 * Robolectric tests follow the splash start-up against a StubServer that each test can change by
 * stopping it, raising the minimum app version or setting a flag. No language is saved up front,
 * so a first start ends on the language and country screen, and tests that save one first go
 * straight to MainActivity. Helpers read the preferences, the next started intent and the text of
 * the newest dialog. Each test checks where start-up ends and what it stored.
 */
package com.app.sefamerve

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.activity.noservice.NoServiceActivity
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.CountryResponse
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

/** Start-up (splash flow), the language and country screen, and the no-service screen. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // A fresh server per test, handed to Host before any launch.
        server = StubServer.start(0)
        Host.useServer(server)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The default shared preferences, read again on every access.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Returns null when no further activity has been started.
     */
    private fun startedIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Asserts that the newest dialog is showing, then collects every TextView's text in its view
     * tree, one per line, for contains checks.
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
    fun firstStartLoadsTheShopAndOpensTheLanguageScreenWithItsCountries() {
        // With no saved language, start-up ends on ChangeLanguageActivity.
        Host.begin(Host.launchIntent(null))
        Host.settle()

        val activity = Host.activity as ChangeLanguageActivity
        val spinner = activity.findViewById<Spinner>(R.id.countriesSpinner)!!
        // The spinner shows one entry per country that start-up loaded into App.countriesResponse.
        assertEquals(App.countriesResponse.countries.size, spinner.adapter.count)
        assertTrue(spinner.adapter.count >= 3)
        // Start-up also loaded the index and the settings successfully.
        assertTrue(App.indexResponse.isSuccess && App.settingsResponse.isSuccess)
    }

    @Test
    fun aSavedLanguageGoesStraightToTheMainScreenCarryingTheDeepLink() {
        prefs.edit().putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").commit()

        // A saved language plus a product deep link: the splash forwards the product id instead of
        // asking for a language.
        Host.begin(Host.launchIntent("https://www.shop.example/openproduct/42"))
        Host.settle(follow = false)

        val next = startedIntent()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("42", next.getStringExtra("openproduct"))
        // The splash finishes itself after starting MainActivity.
        assertTrue(Host.activity!!.isFinishing)
    }

    @Test
    fun anUnreachableServerShowsTheMessageAndGoesNowhere() {
        // Stopped before launch, so every request at start-up fails.
        server.stop()
        Host.begin(Host.launchIntent(null))
        Host.settle(follow = false)

        assertTrue(dialogText().contains("Check your internet connection and try again."))
        assertTrue(Host.activity is SplashActivity)
        // No activity was started at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aTooOldAppIsAskedToUpdateAndTheButtonOpensTheStorePage() {
        // "99" is set as the minimum version, a value the tests treat as newer than the app.
        server.setMinAppVersion("99")
        Host.begin(Host.launchIntent(null))
        Host.settle(follow = false)

        // The message text comes from the loaded translations.
        assertTrue(dialogText().contains(App.translationsResponse.common_force_update_message))
        ShadowDialog.getLatestDialog().findViewById<Button>(com.afollestad.materialdialogs.R.id.md_button_positive)!!.performClick()
        val store = startedIntent()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent is a VIEW whose URI ends with the app's own package id.
        assertTrue(store.dataString!!.endsWith("id=" + RuntimeEnvironment.getApplication().packageName))
    }

    @Test
    fun choosingALanguageAndACountrySavesThemUpdatesTheSettingsAndStartsShopping() {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        val activity = Host.activity as ChangeLanguageActivity
        val spinner = activity.findViewById<Spinner>(R.id.countriesSpinner)!!
        // Position 1 is picked so the saved values differ from the spinner's default.
        spinner.setSelection(1)
        val country = spinner.getItemAtPosition(1) as CountryResponse

        activity.findViewById<Button>(R.id.englishButton)!!.performClick()
        activity.findViewById<Button>(R.id.startShoppingButton)!!.performClick()
        Host.settle(follow = false)

        assertEquals("en", prefs.getString("SPPARAM_SELECTED_APP_LANGUAGE", ""))
        assertEquals(country.code, prefs.getString("SPPARAM_SELECTED_COUNTRY_CODE", ""))
        assertEquals(country.currency, prefs.getString("SPPARAM_SELECTED_CURRENCY", ""))
        // The settings held in App now report the chosen country's code.
        assertEquals(country.code, App.settingsResponse.country_code)
        assertEquals(MainActivity::class.java.name, startedIntent().component!!.className)
    }

    @Test
    fun settingsRefusedByTheShopOpenTheNoServiceScreenWhoseButtonLeaves() {
        // With in_service off, the shop refuses the settings and start-up ends on
        // NoServiceActivity.
        server.setFlag("in_service", false)
        Host.begin(Host.launchIntent(null))
        Host.settle()

        val activity = Host.activity as NoServiceActivity
        assertTrue(activity.findViewById<TextView>(R.id.noServiceTitleTextView)!!.text.isNotBlank())
        activity.findViewById<TextView>(R.id.noServiceButton)!!.performClick()
        // The no-service button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}

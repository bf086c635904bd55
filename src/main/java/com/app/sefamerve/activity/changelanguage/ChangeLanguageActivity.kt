/*
 * Lets the user pick an app language from five buttons and a shipping country from a spinner, then
 * stores both in shared preferences and passes the country id to the view model. onCreate sets up
 * the layout and analytics, registers observers for countries, translations and settings data,
 * fills the texts and spinner from values held in App, and preselects the button and country that
 * match the device. Every call to highlightLanguageButton ends in saveSelection, so the stored
 * language, country id, name, code and currency follow what the screen shows. Click handling lives
 * in listener classes that each receive this activity.
 */
package com.app.sefamerve.activity.changelanguage

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CountryResponse
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import common.analyticsDisabled
import common.resolveViewModel
import databinding.ActivityChangelanguageBinding
import language.ChangeLanguageViewModel
import language.CountriesObserver
import language.DialogDismissListener
import language.SettingsObserver
import language.StartShoppingListener
import language.TranslationsObserver
import prefs.SharedPrefs
import app.ui.DeviceUtils

class ChangeLanguageActivity : BaseActivity() {

    /**
     * Created lazily through resolveViewModel with this activity as owner and both optional
     * arguments null; every later access returns the same instance.
     */
    private val viewModel by lazy {
        resolveViewModel(
            this,
            ChangeLanguageViewModel::class,
            null,
            null
        )
    }

    /**
     * Two-letter code of the highlighted language; it stays empty until highlightLanguageButton
     * receives one of the five known ids, and saveSelection stores whatever it holds at that
     * moment.
     */
    private var selectedLanguage: String = ""
    private var selectionMade = false
    /** Set by the start button: the next settings update starts shopping. */
    @JvmField
    var languageConfirmed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.setStatusBarColor(this, Color.parseColor("#84578E"))

        val binder = DataBindingUtil.setContentView<ActivityChangelanguageBinding>(
            this,
            R.layout.activity_changelanguage
        )

        // Make sure the view model is created before the binding is used
        viewModel
        binder.invalidateAll()

        // The screen-view event is sent to Firebase, and the log line written, only when the
        // global analytics flag is off.
        if (!analyticsDisabled) {
            Log.e("track_screen", "ChangeLanguageScreen")
            val bundle = Bundle()

            bundle.putString("screenName", "ChangeLanguageScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }

        // Each observer gets this activity and is handed every emission of its LiveData; because
        // the activity is the lifecycle owner, delivery stops once it is destroyed.
        val countriesObserver = CountriesObserver(this)
        viewModel.getCountriesData().observe(this) { countriesObserver.invoke(it) }
        val translationsObserver = TranslationsObserver(this)
        viewModel.getTranslationsData().observe(this) { translationsObserver.invoke(it) }
        val settingsObserver = SettingsObserver(this)
        viewModel.getSettingsData().observe(this) { settingsObserver.invoke(it) }

        // bindViews must run before the language preselection below, because
        // highlightLanguageButton ends in saveSelection, which reads the spinner's selected
        // country.
        bindViews()

        // The device language picks the initial button: for "fr" the French button is highlighted,
        // selectedLanguage becomes "fr" and the selection is saved. A language outside these five
        // highlights nothing and saves nothing, so selectedLanguage stays empty.
        when (DeviceUtils.languageCode()) {
            "tr" -> highlightLanguageButton(R.id.turkishButton)
            "en" -> highlightLanguageButton(R.id.englishButton)
            "fr" -> highlightLanguageButton(R.id.frenchButton)
            "ar" -> highlightLanguageButton(R.id.arabicButton)
            "de" -> highlightLanguageButton(R.id.deutschButton)
        }
    }

    /**
     * All five language buttons share a single DialogDismissListener instance. Texts and countries
     * are read from App when this runs, so later changes to those values do not reach the views
     * unless this method runs again.
     */
    fun bindViews() {
        val dismissListener = DialogDismissListener(this)
        (findViewById<Button>(R.id.turkishButton))?.setOnClickListener(dismissListener)
        (findViewById<Button>(R.id.englishButton))?.setOnClickListener(dismissListener)
        (findViewById<Button>(R.id.frenchButton))?.setOnClickListener(dismissListener)
        (findViewById<Button>(R.id.arabicButton))?.setOnClickListener(dismissListener)
        (findViewById<Button>(R.id.deutschButton))?.setOnClickListener(dismissListener)

        (findViewById<Button>(R.id.startShoppingButton))?.setOnClickListener(StartShoppingListener(this))

        // Set dynamic texts
        val translationsResponse = App.translationsResponse
        (findViewById<Button>(R.id.turkishButton))?.text =
            translationsResponse.splash_screen_languages_btn_group_tr
        (findViewById<Button>(R.id.englishButton))?.text =
            translationsResponse.splash_screen_languages_btn_group_en
        (findViewById<Button>(R.id.frenchButton))?.text =
            translationsResponse.splash_screen_languages_btn_group_fr
        (findViewById<Button>(R.id.arabicButton))?.text =
            translationsResponse.splash_screen_languages_btn_group_ar
        (findViewById<Button>(R.id.deutschButton))?.text =
            translationsResponse.splash_screen_languages_btn_group_de
        (findViewById<TextView>(R.id.shippingCountryTextView))?.text =
            translationsResponse.splash_screen_shipping_country_label
        (findViewById<Button>(R.id.startShoppingButton))?.text =
            translationsResponse.splash_screen_start_shopping_btn

        // Set up the country spinner
        val adapter = ArrayAdapter(
            this,
            R.layout.item_country_spinner,
            App.countriesResponse.countries
        )

        // The same row layout serves both the closed spinner and its drop-down list.
        adapter.setDropDownViewResource(R.layout.item_country_spinner)

        val countriesSpinner = (findViewById<Spinner>(R.id.countriesSpinner))
        countriesSpinner?.adapter = adapter

        // Try to display correct country
        val countryCode = DeviceUtils.countryCode()
        // firstOrNull returns the first country with a matching code, so with duplicate codes the
        // first one wins; with no match the spinner keeps its default selection.
        val countryResponse =
            App.countriesResponse.countries.firstOrNull { it.code == countryCode }

        if (countryResponse != null) {
            // getPosition searches the same list the adapter wraps, so it finds the index of the
            // object just matched.
            val position: Int = adapter.getPosition(countryResponse)
            (findViewById<Spinner>(R.id.countriesSpinner))?.setSelection(position)
        }
    }

    /**
     * Every button first gets white text and the unselected background, so at most one ends up
     * marked. An id matching none of the branches leaves all five unmarked and keeps the previous
     * selectedLanguage, but saveSelection still runs.
     */
    fun highlightLanguageButton(selectedBtnId: Int) {
        (findViewById<Button>(R.id.turkishButton))?.setTextColor(Color.WHITE)
        (findViewById<Button>(R.id.englishButton))?.setTextColor(Color.WHITE)
        (findViewById<Button>(R.id.frenchButton))?.setTextColor(Color.WHITE)
        (findViewById<Button>(R.id.arabicButton))?.setTextColor(Color.WHITE)
        (findViewById<Button>(R.id.deutschButton))?.setTextColor(Color.WHITE)

        val selectedTextColor =
            ContextCompat.getColor(this, R.color.autoCompleteSelectedColor)

        val selectedColorDrawable =
            ContextCompat.getDrawable(this, R.drawable.bg_change_language_button_selected)
        val unselectedColorDrawable =
            ContextCompat.getDrawable(this, R.drawable.bg_change_language_button_unselected)

        (findViewById<Button>(R.id.turkishButton))?.background =
            unselectedColorDrawable
        (findViewById<Button>(R.id.englishButton))?.background =
            unselectedColorDrawable
        (findViewById<Button>(R.id.frenchButton))?.background =
            unselectedColorDrawable
        (findViewById<Button>(R.id.arabicButton))?.background =
            unselectedColorDrawable
        (findViewById<Button>(R.id.deutschButton))?.background =
            unselectedColorDrawable

        // Each branch sets the language code that saveSelection stores and restyles only that
        // button with the selected text colour and background.
        when (selectedBtnId) {
            R.id.turkishButton -> {
                selectedLanguage = "tr"
                (findViewById<Button>(R.id.turkishButton))?.setTextColor(
                    selectedTextColor
                )
                (findViewById<Button>(R.id.turkishButton))?.background =
                    selectedColorDrawable
            }
            R.id.englishButton -> {
                selectedLanguage = "en"
                (findViewById<Button>(R.id.englishButton))?.setTextColor(
                    selectedTextColor
                )
                (findViewById<Button>(R.id.englishButton))?.background =
                    selectedColorDrawable
            }
            R.id.frenchButton -> {
                selectedLanguage = "fr"
                (findViewById<Button>(R.id.frenchButton))?.setTextColor(
                    selectedTextColor
                )
                (findViewById<Button>(R.id.frenchButton))?.background =
                    selectedColorDrawable
            }
            R.id.arabicButton -> {
                selectedLanguage = "ar"
                (findViewById<Button>(R.id.arabicButton))?.setTextColor(
                    selectedTextColor
                )
                (findViewById<Button>(R.id.arabicButton))?.background =
                    selectedColorDrawable
            }
            R.id.deutschButton -> {
                selectedLanguage = "de"
                (findViewById<Button>(R.id.deutschButton))?.setTextColor(
                    selectedTextColor
                )
                (findViewById<Button>(R.id.deutschButton))?.background =
                    selectedColorDrawable
            }
        }

        // Saving on every highlight keeps the preferences in step with the screen, including the
        // preselection made in onCreate.
        saveSelection()
    }

    /** A language button's click: the button's id names the language. */
    fun selectLanguage(selectedBtnId: Int) = highlightLanguageButton(selectedBtnId)

    /** Sends the choice again, now confirmed. */
    fun updateLanguage() {
        // Repeats the same writes using the current selectedLanguage and spinner country;
        // languageConfirmed is not changed here.
        saveSelection()
    }

    /**
     * Requires the spinner to exist and to have a CountryResponse selected; otherwise the !! or
     * the cast throws before anything is written.
     */
    fun saveSelection() {
        val selectedCountry: CountryResponse =
            (findViewById<Spinner>(R.id.countriesSpinner))!!.selectedItem as CountryResponse

        val prefs = SharedPrefs.getInstance()

        prefs.putString(
            "SPPARAM_SELECTED_APP_LANGUAGE",
            selectedLanguage
        )

        // The country id is stored through putValue rather than putString, so it keeps its own
        // type; the view model receives it as text below.
        prefs.putValue(
            "SPPARAM_SELECTED_COUNTRY_ID",
            selectedCountry.country_id
        )

        prefs.putString(
            "SPPARAM_SELECTED_COUNTRY_NAME",
            selectedCountry.name
        )

        prefs.putString(
            "SPPARAM_SELECTED_COUNTRY_CODE",
            selectedCountry.code
        )

        prefs.putString(
            "SPPARAM_SELECTED_CURRENCY",
            selectedCountry.currency
        )

        // For example, a country_id of 5 reaches saveCountryId as "5".
        val countryId = selectedCountry.country_id.toString()
        viewModel.saveCountryId(countryId)

        // The chosen values are logged.
        LogUtils.d("selectedLanguage", selectedLanguage)
        LogUtils.d("country_id", selectedCountry.country_id)
        LogUtils.d("country_name", selectedCountry.name)
        LogUtils.d("country_code", selectedCountry.code)
        LogUtils.d("currency", selectedCountry.currency)
    }
}

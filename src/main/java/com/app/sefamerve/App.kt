/*
 * The Application subclass records itself as the static instance, initialises the utility library,
 * and restarts Koin with one module. That module declares the shared API service and the view
 * model factories. The companion also holds process-wide state that the splash flow fills and the
 * screens read: the settings, translations, countries and index responses as lateinit fields, plus
 * the tokens, referrer and login state.
 */
package com.app.sefamerve

import android.app.Application
import app.productdetail.ProductDetailViewModel
import app.productlist.ProductListViewModel
import app.splash.SplashViewModel
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.utils.push.InsiderPushNotificationResponse
import com.blankj.utilcode.util.Utils
import language.ChangeLanguageViewModel
import listeners.SearchViewModel
import network.ShopApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import servicestatus.NoServiceViewModel

/**
 * The application: starts Koin with the app's view models and holds the responses that the splash
 * screen loads, for the screens that read them later.
 */
class App : Application() {

    /** An Insider push payload that SplashActivity routes once. */
    var insiderPushResponse: InsiderPushNotificationResponse? = null

    override fun onCreate() {
        super.onCreate()
        // instance is set first so getInstance works while Koin starts; reading it before onCreate
        // throws UninitializedPropertyAccessException.
        instance = this
        Utils.init(this)
        // The application may be created again in one process, as under tests.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        val appModule = module {
            // single makes one service object that every view model resolving it with get()
            // shares.
            single { ShopApiClient().createService() }
            // viewModel declares a factory whose instance is scoped to the requesting owner; each
            // get() resolves one constructor argument from this module.
            viewModel { SplashViewModel(get()) }
            viewModel { ChangeLanguageViewModel(get()) }
            viewModel { NoServiceViewModel() }
            viewModel { web.WebPageModel() }
            viewModel { SearchViewModel(get()) }
            viewModel { app.combinelist.CombinesViewModel(get(), get()) }
            viewModel { app.handlers.CombineDetailViewModel(get()) }
            viewModel { discoverscreen.DiscoverViewModel(get()) }
            viewModel { drawermenu.DrawerViewModel() }
            viewModel { autocomplete.AutoCompleteModel() }
            viewModel { categories.CategoryModel() }
            viewModel { campaigns.CampaignModel() }
            viewModel { ProductDetailViewModel(get()) }
            // Two classes named ProductListViewModel from different packages are both registered,
            // and each is resolved by its own type.
            viewModel { ProductListViewModel(get(), get()) }
            viewModel { viewmodel.ProductListViewModel(get(), get()) }
            viewModel { register.RegisterViewModel(get()) }
            viewModel { app.login.LoginViewModel(get()) }
            viewModel { app.myaccount.MyAccountViewModel(get()) }
        }

        /**
         * Reading this or the other lateinit responses before they are assigned throws
         * UninitializedPropertyAccessException; getSettings() before the splash screen loaded
         * settings is one such case.
         */
        @JvmStatic
        lateinit var settingsResponse: SettingsResponse

        @JvmStatic
        lateinit var translationsResponse: TranslationsModelResponse

        @JvmStatic
        lateinit var countriesResponse: CountriesResponse

        @JvmStatic
        lateinit var indexResponse: IndexResponse

        @JvmStatic
        val state = AppState

        @JvmStatic
        var pushToken: String = ""

        @JvmStatic
        var sessionToken: String = ""

        @JvmStatic
        var referrer: String = ""

        /** Set to LOGIN_STATE when a log-in continues outside the app (WhatsApp). */
        @JvmStatic
        var loginState: Int = 0

        /**
         * loginState starts at 0, which differs from this value until a log-in leaves the app.
         */
        const val LOGIN_STATE = 1

        @JvmStatic
        fun getSettings(): SettingsResponse = settingsResponse

        @JvmStatic
        fun getTranslations(): TranslationsModelResponse = translationsResponse

        /** translationsResponse, under the name Kotlin callers read. */
        val translations: TranslationsModelResponse
            /**
             * JvmName gives this getter a JVM name different from getTranslations() above, whose
             * signature it would otherwise duplicate.
             */
            @JvmName("translationsValue") get() = translationsResponse
    }
}

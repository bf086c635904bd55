/*
 * Splash screen that gathers navigation targets from four sources and writes them as extras on one
 * lazily created MainActivity intent. In onCreate the sources are read in this order: the plain
 * intent extras, a packed push payload string under CLICK_PUSH_DATA, the intent's data URI, and a
 * push response held on App. A later source that writes the same extra key replaces the earlier
 * value. onNewIntent repeats only the URI and push-response steps, on the same intent. After
 * parsing, onCreate logs a screen view when tracking is enabled, attaches observers to the four
 * LiveData streams, and then starts the countries request.
 */
package com.app.sefamerve.activity.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.utils.push.InsiderPushNotificationResponse
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import common.isScreenTrackingDisabled
import apicall.collectIn
import app.databinding.ConstraintBindingBase
import app.handlers.LiveDataObserver
import app.listeners.RouteObserver
import app.listeners.ScreenObserver
import app.listener.ObserverWrapper
import app.splash.GetCountriesCoroutine
import app.splash.SplashCountriesCallback
import app.splash.SplashIndexCallback
import app.splash.SplashSettingsCallback
import app.splash.SplashTranslationsCallback
import app.splash.SplashViewModel
import prefs.SharedPrefs

class SplashActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Resolved on first read through SplashViewModelProvider; NONE mode takes no lock, so reads
     * must stay on one thread.
     */
    val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE, SplashViewModelProvider(this))

    /**
     * One instance for the activity's life, and every handler below adds extras to it; a key
     * written twice keeps the last value.
     */
    val mainActivityIntent by lazy {
        Intent(
            this,
            MainActivity::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPrefs.getInstance().putBoolean("IS_SPLASH", true)
        val mDataBinding: ConstraintBindingBase =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)
        mDataBinding.setVariable(2, viewModel)
        mDataBinding.executePendingBindings()
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.splashBackground))

        // A push payload packed into a single string; null when the extra is absent.
        val firebaseDynamicLink = intent.extras?.get("CLICK_PUSH_DATA") as String?
        LogUtils.a("FIREBASE_DEEP_LINK_DATA", firebaseDynamicLink)
        // Every extra key is checked, CLICK_PUSH_DATA included; keys not listed in the when below
        // are ignored.
        intent.extras?.keySet()?.forEach { key ->
            val rawValue = intent.extras?.get(key) as? String
            // A non-String extra becomes an empty string, so a matched key still puts an empty
            // extra.
            val value = rawValue ?: ""
            val mainIntent = mainActivityIntent
            LogUtils.a("sadasdasd", "firebaseOut", value, key)


            when (key) {
                "productId" -> {
                    LogUtils.a("asdsadasd", "productId")
                    mainIntent.putExtra("openproduct", value)
                }

                "webView" -> {
                    mainIntent.putExtra("openwebview", value)
                }

                "combineId" -> {
                    mainIntent.putExtra("combineId", value)
                }

                "productList" -> {
                    // Strips the fixed path prefix so only the query remains, e.g.
                    // /rest/product/products?cat=5 gives cat=5.
                    mainIntent.putExtra("openproductlist", value.replace("/rest/product/products?", ""))
                }

                "combineList" -> {
                    mainIntent.putExtra("combineList", value)

                }
            }
            LogUtils.a("FIREBASE_DEEP_LINK_DATA", rawValue)
            LogUtils.a("FIREBASE_DEEP_LINK_DATA", key)
            LogUtils.a("DEEP_LINK_DATA - KEY", key)
            LogUtils.a("DEEP_LINK_DATA - VALUE", rawValue)
        }

        if (firebaseDynamicLink != null) {

            val mainIntent = mainActivityIntent
            LogUtils.a("sadasdasd", "firebaseIn", firebaseDynamicLink)

            // Braces are removed and the payload is cut on the fixed separator into key=value
            // pieces.
            val maping =  firebaseDynamicLink.replace("{","").replace("}","").split("xxxxxx")

            maping.forEach{
                // Splitting on every '=' breaks values that contain '=' into several parts, which
                // the cases below rejoin where needed.
                val keyData = it.split("=").toList()
                when (keyData[0]) {
                    "productId" -> {
                        LogUtils.a("jdoe", "productId")
                        mainIntent.putExtra("openproduct", keyData[1])
                    }

                    "webView" -> {
                        // The whole address after the key, with any '=' of its query
                        mainIntent.putExtra("openwebview", it.substringAfter("="))
                    }

                    "combineId" -> {
                        mainIntent.putExtra("combineId", keyData[1])
                    }

                    "productList" -> {
                        try {
                        // The text after '?' is the first query key, or the whole part when there
                        // is no '?'.
                        val path = keyData[1].substringAfter("?")
                        // Example: productList=/rest/product/products?cat=5&b=6 splits into four
                        // parts, giving cat=5&b=6; three parts such as ...?cat=5 give cat=5.
                        val result = when {
                            keyData.size <= 3 -> "$path=${keyData[2]}"
                            keyData.size == 4 -> "$path=${keyData[2]}=${keyData[3]}"
                            keyData.size == 5 -> "$path=${keyData[2]}=${keyData[3]}=${keyData[4]}"
                            else -> throw IllegalArgumentException("Unexpected number of keyData elements")
                        }
                        mainIntent.putExtra("openproductlist", result)
                        } catch (e: Exception) {
                            // With only two parts keyData[2] is out of range, and more than five
                            // parts throw; both are caught and logged here, and no productList
                            // extra is added.
                            LogUtils.e("Error processing productList", e.message)
                        }
                    }

                    "combineList" -> {
                        mainIntent.putExtra("combineList", keyData[1])

                    }
                }

            }
        }

        // Handled after both extra sources, so a URI command replaces the same extra key set
        // above.
        val dynamicLink = intent.data
        LogUtils.a("DEEP_LINK_DATA", dynamicLink)
        if (dynamicLink != null) {
            handleDeepLink(dynamicLink.toString())
        }

        // Cleared on App after use, so the same response is not applied again by a later onCreate
        // or onNewIntent.
        App.getInstance().insiderPushResponse?.let {
            handlePushResponse(it)
            App.getInstance().insiderPushResponse = null
        }

        if(isScreenTrackingDisabled.not()){
            Log.e("track_screen", "SplashScreen")
            FirebaseAnalytics.getInstance(Utils.getApp())
                .logEvent("screenView", Bundle().apply { putString("screenName", "SplashScreen") })
        }

        // The observers are attached before the countries request is started on the last line of
        // onCreate.
        viewModel.countriesLiveData.observe(this, RouteObserver(SplashCountriesCallback(this), 3))
        viewModel.translationsLiveData.observe(this, ScreenObserver(SplashTranslationsCallback(this), 2))
        viewModel.settingsLiveData.observe(this, LiveDataObserver(SplashSettingsCallback(this), 2))
        viewModel.indexLiveData.observe(this, ObserverWrapper(SplashIndexCallback(this), 3))
        viewModel.countriesLiveData.collectIn(GetCountriesCoroutine(viewModel, null))
    }

    /**
     * Only the new intent's URI and the pending push response are read here; its extras are not
     * parsed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Intent'ten al
        val dynamicLink = intent?.data
        LogUtils.a("DEEP_LINK_DATA", dynamicLink)
        if (dynamicLink != null) {
            handleDeepLink(dynamicLink.toString())
        }
        App.getInstance().insiderPushResponse?.let {
            handlePushResponse(it)
            App.getInstance().insiderPushResponse = null
        }
        LogUtils.a("SplashActivity", "onNewIntent")
    }

    fun handleDeepLink(deepLink: String) {
        val parts = deepLink.split("/")

        var commandName = ""
        var commandParams: String = ""

        // Every segment is checked, so a later command segment replaces the command and parameter
        // found earlier.
        parts.forEachIndexed { index, part ->
            when (part) {
                "openproduct", "combineList", "combineId", "openproductlist" -> {
                    val next = parts.getOrNull(index + 1) ?: ""
                    commandParams = next.takeIf { it.isNotEmpty() }?.let {
                        // A leading '?' is dropped, so openproductlist/?cat=5 gives cat=5.
                        if (it[0] == '?') it.drop(1) else it
                    } ?: ""
                    // an empty segment after the command clears the command
                    commandName = if (next.isNotEmpty()) part else ""
                }

                "openwebview" -> {
                    commandName = part
                    commandParams = parts.subList(index + 1, parts.size).fold(commandParams) { acc, param ->
                        "$acc$param/"
                    }
                    // the slash the fold adds after the last part is dropped, so the address stays as given
                    if (commandParams.endsWith("/")) {
                        commandParams = commandParams.take(maxOf(commandParams.length - 1, 0))
                    }
                }
            }
        }

        LogUtils.a("commandName", commandName)
        LogUtils.a("commandParams", commandParams)

        // An empty command matches no case; openproduct with 0, and an empty parameter for any
        // command but combineList, add no extra.
        when (commandName) {
            "openproduct" -> {
                if (commandParams != "0") {
                    mainActivityIntent.putExtra("openproduct", commandParams)
                }
            }

            "openproductlist" -> {
                if (commandParams.isNotEmpty()) {
                    mainActivityIntent.putExtra("openproductlist", commandParams)
                }
            }

            "combineList" -> {
                mainActivityIntent.putExtra("combineList", commandParams)
            }

            "combineId" -> {
                if (commandParams.isNotEmpty()) {
                    mainActivityIntent.putExtra("combineId", commandParams)
                }
            }

            "openwebview" -> {
                if (commandParams.isNotEmpty()) {
                    mainActivityIntent.putExtra("openwebview", commandParams)
                }
            }
        }
    }

    /**
     * Sets at most one extra, in the priority webView, combineId, productId, combineList,
     * productList; null and empty fields count as absent.
     */
    fun handlePushResponse(it: InsiderPushNotificationResponse) {
        if (!it.data.webView.isNullOrEmpty()) {
            mainActivityIntent.putExtra("openwebview", it.data.webView)
        } else if (!it.data.combineId.isNullOrEmpty()) {
            mainActivityIntent.putExtra("combineId", it.data.combineId)
        } else if (!it.data.productId.isNullOrEmpty()) {
            mainActivityIntent.putExtra("openproduct", it.data.productId)
        } else if (!it.data.combineList.isNullOrEmpty()) {
            mainActivityIntent.putExtra("combineList", it.data.combineList)
        } else if (!it.data.productList.isNullOrEmpty()) {
            val value = it.data.productList!!
            // Keeps the query after '?', or the whole value if it has no '?'.
            val readyValue = value.substringAfter("?")

            LogUtils.a("PUSH_OPEN_PRODUCT_LIST", readyValue)

            mainActivityIntent.putExtra("openproductlist", readyValue)
        }
    }
}

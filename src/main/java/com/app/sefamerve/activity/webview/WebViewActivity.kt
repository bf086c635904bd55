/*
 * Hosts a single web page whose address arrives in the launching intent. start packs the address
 * and a flag into extras. onCreate binds the layout and logs a screen-view event unless tracking
 * is off. It then reads the extras, connects the view model's event stream and the toolbar's close
 * button to handlers, configures the WebView and loads the address. The flag decides whether the
 * app-specific user-agent suffix is applied.
 */
package com.app.sefamerve.activity.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.databinding.BaseBinding
import com.app.sefamerve.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import app.handlers.NavigationClickHandler
import app.listeners.WebRouteObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.DeviceUtils
import web.WebPageModel
import web.WebViewClientImpl
import web.WebViewObserver

class WebViewActivity : BaseActivity()
{
    // Properties
    lateinit var url: String
    var urlFlag: Boolean = false
    val viewModel: WebPageModel by viewModel()
    /**
     * toolbar and webView are getters that look the view up on every access, so they work only
     * after setContentView has run in onCreate.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val webView: WebView get() = findViewById(R.id.webView)

    // Methods
    companion object
    {
        // These extra keys must match the ones read in onCreate; isMain arrives there as urlFlag,
        // and true keeps the WebView's stock user agent.
        fun start(context: Context?, url: String, isMain: Boolean)
        {
            ActivityUtils.startActivity(Intent(context, WebViewActivity::class.java).apply {
                this.putExtra("PARAM_URL", url)
                this.putExtra("PARAM_MAIN", isMain)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbarBackgroundColor)

        // Inflate layout file and run data binding
        val binding: BaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)

        binding.viewModel = viewModel

        if (!AppConfig.trackingDisabled)
        {
            Utils.getApp().let {
                val _params = Bundle()
                _params.putString("screenName", "WebviewScreen")
                Log.e("track_screen", "WebviewScreen")

                FirebaseAnalytics.getInstance(it)
                    .logEvent("screenView", _params)
            }
        }

        // url is assigned only inside this block, so the activity expects launch extras such as
        // start supplies; a missing PARAM_URL string yields an empty address.
        intent.extras?.let { args ->
            url = args.getString("PARAM_URL") ?: ""
            urlFlag = args.getBoolean("PARAM_MAIN")
            LogUtils.d("PARAM_URL", url)
        }

        CookieManager.setAcceptFileSchemeCookies(true)

        viewModel.event.observe(this, WebRouteObserver(WebViewObserver(this), 3))

        val _iconClose = ContextCompat.getDrawable(this, R.drawable.ic_close)
        toolbar.navigationIcon = _iconClose
        toolbar.title = ""
        toolbar.setNavigationOnClickListener(NavigationClickHandler(this, 3))

        // Set user agent and configure web view
        val _ua = "${webView.settings.userAgentString}${DeviceUtils.getStorePath()}"
        // _ua is built before the settings block below changes anything, so it is always the
        // default agent with the store path appended.
        LogUtils.d("WEBVIEW_USER_AGENT", _ua)

        webView.setWebChromeClient(WebChromeClient())

        webView.settings.apply {
            javaScriptEnabled = true
            if (!urlFlag)
            {
                userAgentString = _ua
            }
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            domStorageEnabled = true
        }

        // LOAD_NO_CACHE sends every load to the network instead of using the HTTP cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.setWebViewClient(WebViewClientImpl(this))

        // Loading comes last so the client, agent and settings set above apply to the first
        // request.
        webView.loadUrl(url)
    }
}

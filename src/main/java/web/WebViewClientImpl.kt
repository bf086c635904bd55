package web

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.app.sefamerve.R

/**
 * The web page's client: shows the progress bar while a page loads, and hands an address that
 * belongs to the app (one of the app's deep-link commands) to the view model instead of loading it.
 */
class WebViewClientImpl(private val activity: ComponentActivity) : WebViewClient() {

    /**
     * The request form hands over to the string form, so both API levels follow the same rule.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // An address is caught only when one path segment equals a command exactly, case included;
        // any other address loads in the page.
        if (Uri.parse(url).pathSegments.none { it in APP_COMMANDS }) return false
        // The screen's own model (Koin keeps it under the provider's default key).
        ViewModelProvider(activity).get(WebPageModel::class.java).event.value = url
        // True stops the WebView from loading the address; the posted value is what the screen
        // leaves for.
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Null-safe: a layout without the progress bar shows nothing and does not throw.
        activity.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
    }

    companion object {
        /** The commands SplashActivity.handleDeepLink routes to the app's screens. */
        val APP_COMMANDS = setOf("openproduct", "openproductlist", "combineId", "combineList")
    }
}

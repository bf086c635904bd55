package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.app.sefamerve.activity.splash.SplashActivity

/**
 * Takes an app address from the web page to the app's screen: SplashActivity routes it as a deep
 * link, and the web page closes.
 */
class WebViewObserver(private val activity: Activity) : (Any?) -> Unit {

    override fun invoke(url: Any?) {
        // A null value starts nothing and keeps the page open.
        url ?: return
        // The address goes in as intent data, as a system deep link would; finishing removes the
        // page from the back stack.
        activity.startActivity(Intent(activity, SplashActivity::class.java).setData(Uri.parse(url.toString())))
        activity.finish()
    }
}

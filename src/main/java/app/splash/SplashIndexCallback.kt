/*
 * Handles the index request, the last step of the splash chain, and decides where the app goes
 * next. A successful body is cached in App and in prefs. The saved language choice then picks
 * between the language picker and the main screen, and in both cases the splash finishes. A failed
 * body or an ERROR shows a message and leaves the splash open.
 */
package app.splash

import app.analytics.AnalyticsUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.IndexResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import app.helper.ViewHelper
import prefs.SharedPrefs
import apicall.Resource

class SplashIndexCallback(private val splashActivity: SplashActivity) :
    (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val indexResponse = resource.data as IndexResponse?

                if (indexResponse != null && indexResponse.isSuccess) {
                    App.indexResponse = indexResponse
                    AnalyticsUtils.saveToPrefs("SPPARAM_INDEX", indexResponse)

                    // An empty string, which is also the default when the key is absent, means no
                    // language has been chosen yet, so the user is sent to ChangeLanguageActivity
                    // first.
                    val userSelectedLanguage = SharedPrefs.getInstance().getString("SPPARAM_SELECTED_APP_LANGUAGE", "")

                    if (userSelectedLanguage.isEmpty()) {
                        ActivityUtils.startActivity(ChangeLanguageActivity::class.java)
                        splashActivity.finish()
                    } else {
                        val intent = splashActivity.mainActivityIntent
                        // The splash is finished in both branches so back does not return to it.
                        ActivityUtils.startActivity(intent)
                        splashActivity.finish()
                    }
                } else {
                    ViewHelper.showMessage(resource, splashActivity)
                }
            }
            Resource.Status.LOADING -> {}
            Resource.Status.ERROR -> {
                LogUtils.e(resource.title, resource.message)
                ViewHelper.showMessage(resource, splashActivity)
            }
        }
    }

}

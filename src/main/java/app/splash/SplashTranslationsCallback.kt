/*
 * Handles the translations request in the splash chain. From a successful body only its
 * translations object is kept, in App and in prefs, and the view model is then asked for settings.
 * A failed body finishes the splash, and LOADING does nothing.
 */
package app.splash

import app.analytics.AnalyticsUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.TranslationsResponse
import com.blankj.utilcode.util.LogUtils
import app.helper.ViewHelper
import apicall.Resource

class SplashTranslationsCallback(private val splashActivity: SplashActivity) :
    (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val translationsResponse = resource.data as TranslationsResponse?

                if (translationsResponse != null && translationsResponse.isSuccess) {
                    // The settings step reads these strings for its force-update dialog, so they
                    // must be stored before getSettings is called.
                    App.translationsResponse = translationsResponse.translations
                    AnalyticsUtils.saveToPrefs("SPPARAM_TRANSLATIONS", translationsResponse.translations)
                    splashActivity.viewModel.getSettings()
                } else {
                    splashActivity.finish()
                }
            }
            Resource.Status.LOADING -> {}
            Resource.Status.ERROR -> {
                // The error is logged, then shown to the user; the chain does not
                // continue.
                LogUtils.e(resource.title, resource.message)
                ViewHelper.showMessage(resource, splashActivity)
            }
        }
    }

}

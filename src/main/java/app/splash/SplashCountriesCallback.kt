/*
 * Handles the result of the countries request, the step that leads to translations in the splash
 * chain. A successful body is cached in App and in prefs, and then the view model is asked for
 * translations. A failed body finishes the splash. LOADING is ignored, and ERROR is logged and
 * shown to the user without moving on.
 */
package app.splash

import app.analytics.AnalyticsUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.CountriesResponse
import com.blankj.utilcode.util.LogUtils
import app.helper.ViewHelper
import apicall.Resource

class SplashCountriesCallback(private val splashActivity: SplashActivity) :
    (Resource<*>) -> Unit {
    override operator fun invoke(resource: Resource<*>) {

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val countriesResponse = resource.data as CountriesResponse?

                if (countriesResponse != null && countriesResponse.isSuccess) {
                    App.countriesResponse = countriesResponse
                    AnalyticsUtils.saveToPrefs("SPPARAM_COUNTRIES", countriesResponse)
                    splashActivity.viewModel.getTranslations()
                } else {
                    splashActivity.finish()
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

/*
 * On each countries load, keeps the response only when the status is SUCCESS, data is present and
 * the server reports success: it then becomes App's current countries and is saved to prefs under
 * SPPARAM_COUNTRIES.
 */
package language

import app.analytics.AnalyticsUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.api.response.CountriesResponse
import apicall.Resource

/** Keeps the countries reloaded in the chosen language. */
class CountriesObserver(private val activity: ChangeLanguageActivity) : (Resource<CountriesResponse>) -> Unit {
    override operator fun invoke(resource: Resource<CountriesResponse>) {
        val countriesResponse = resource.data
        // Loading, failed or unsuccessful responses change nothing, so the previous countries stay
        // in place.
        if (resource.status == Resource.Status.SUCCESS && countriesResponse != null && countriesResponse.isSuccess) {
            App.countriesResponse = countriesResponse
            AnalyticsUtils.saveToPrefs("SPPARAM_COUNTRIES", countriesResponse)
        }
    }
}

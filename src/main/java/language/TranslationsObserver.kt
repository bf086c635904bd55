/*
 * On each translations load, keeps the response only when the status is SUCCESS, data is present
 * and the server reports success.
 */
package language

import app.analytics.AnalyticsUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.api.response.TranslationsResponse
import apicall.Resource

/** Keeps the translations reloaded in the chosen language. */
class TranslationsObserver(private val activity: ChangeLanguageActivity) : (Resource<TranslationsResponse>) -> Unit {
    override operator fun invoke(resource: Resource<TranslationsResponse>) {
        val translationsResponse = resource.data
        if (resource.status == Resource.Status.SUCCESS && translationsResponse != null && translationsResponse.isSuccess) {
            // Only the inner translations are kept as App's current translations and saved under
            // SPPARAM_TRANSLATIONS, not the whole response.
            App.translationsResponse = translationsResponse.translations
            AnalyticsUtils.saveToPrefs("SPPARAM_TRANSLATIONS", translationsResponse.translations)
        }
    }
}

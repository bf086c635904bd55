/*
 * Handles each settings load: a successful response becomes App's settings and is saved to prefs
 * under SPPARAM_SETTINGS, while an unsuccessful or failed one shows its message on the language
 * screen.
 */
package language

import app.analytics.AnalyticsUtils
import app.helper.ViewHelper
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.api.response.SettingsResponse
import com.blankj.utilcode.util.ActivityUtils
import apicall.Resource

/** Stores the updated settings; once the choice is confirmed, shopping starts. */
class SettingsObserver(private val activity: ChangeLanguageActivity) : (Resource<SettingsResponse>) -> Unit {
    override operator fun invoke(resource: Resource<SettingsResponse>) {
        // Any status other than SUCCESS and ERROR matches no branch and does nothing.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val settingsResponse = resource.data
                if (settingsResponse != null && settingsResponse.isSuccess) {
                    App.settingsResponse = settingsResponse
                    AnalyticsUtils.saveToPrefs("SPPARAM_SETTINGS", settingsResponse)
                    // Until the language is confirmed, new settings are only stored; once it is
                    // confirmed, the main screen starts.
                    if (activity.languageConfirmed) {
                        ActivityUtils.startActivity(MainActivity::class.java)
                        // Finishing takes the language screen off the back stack, so Back does not
                        // return to it.
                        activity.finish()
                    }
                } else {
                    ViewHelper.showMessage(resource, activity)
                }
            }
            Resource.Status.ERROR -> ViewHelper.showMessage(resource, activity)
        }
    }
}

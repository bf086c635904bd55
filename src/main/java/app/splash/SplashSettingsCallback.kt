/*
 * Handles the settings request in the splash chain. A successful body is cached in App and in
 * prefs, pushed into CartStore, and may be reported as a visit event. Then either a force-update
 * dialog stops the chain or the view model is asked for the index. A failed body opens
 * NoServiceActivity, and an ERROR is logged and shown.
 */
package app.splash

import app.analytics.AnalyticsUtils
import app.cart.CartStore
import app.tracking.CollectorTracker
import com.app.sefamerve.App
import com.app.sefamerve.activity.noservice.NoServiceActivity
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.SettingsResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import apicall.Resource
import java.util.HashMap

class SplashSettingsCallback(private val splashActivity: SplashActivity) :
    (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val settingsResponse = resource.data as SettingsResponse?

                if (settingsResponse != null && settingsResponse.isSuccess) {
                    App.settingsResponse = settingsResponse
                    AnalyticsUtils.saveToPrefs("SPPARAM_SETTINGS", settingsResponse)
                    CartStore.setLanguageAndCountry(settingsResponse.languages_code, settingsResponse.country_code)
                    CartStore.setCountryCode(settingsResponse.country_code)

                    // Collector V2
                    if (App.settingsResponse.collector_v2_on)
                    {
                        // This runs only when the settings just stored in App turn collector V2
                        // on. The event records a visit to the settings endpoint path, and the
                        // same map goes through addCommonParams before sendEvent.
                        val hashMap = HashMap<String, String>()
                        hashMap["data[url]"] = "rest/1.5/settings/"
                        hashMap["type"] = "visit"
                        CollectorTracker.addCommonParams(hashMap)
                        CollectorTracker.sendEvent(hashMap)
                    }

                    // When an update is forced, the chain stops here and getIndex is never called.
                    // Update goes to UpdateAppCallback, and cancel goes to SplashCancelCallback,
                    // which finishes the splash. The dialog texts read App.translationsResponse,
                    // so translations must already be loaded, which the translations step does
                    // before it requests settings.
                    if (settingsResponse.force_update) {
                        val alertDialogBuilder = MaterialDialog(splashActivity)
                        alertDialogBuilder.message(text = App.translationsResponse.common_force_update_message)
                        alertDialogBuilder.positiveButton(text = App.translationsResponse.common_update_app_btn)
                        alertDialogBuilder.positiveButton(click = UpdateAppCallback(splashActivity))
                        alertDialogBuilder.negativeButton(text = App.translationsResponse.common_cancel_btn)
                        alertDialogBuilder.negativeButton(click = SplashCancelCallback(splashActivity))
                        alertDialogBuilder.show()
                    } else {
                        splashActivity.viewModel.getIndex()
                    }
                }
                else
                {
                    ActivityUtils.startActivity(NoServiceActivity::class.java)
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

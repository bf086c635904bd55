/*
 * Keeps NSD registration listeners keyed by device code hash so they can be withdrawn later.
 * isNsdEnabled is true only when the fetched app settings for this app id list
 * SmartLoginOption.Enabled.
 */
package devicelogin

import android.content.Context
import android.net.nsd.NsdManager
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.SmartLoginOption

object ServiceDiscoveryManager {

    val isNsdEnabled: Boolean
        get() = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())?.smartLoginOptions?.contains(SmartLoginOption.Enabled) == true

    @JvmField
    val registrations = HashMap<String, NsdManager.RegistrationListener>()

    /**
     * A hash with no entry does nothing. An IllegalArgumentException from NsdManager is swallowed,
     * so the entry is still removed from the map.
     */
    fun unregister(deviceCodeHash: String) {

        registrations[deviceCodeHash]?.let { registrationListener ->

            val nsdManager = FacebookSdk.getApplicationContext().getSystemService(Context.NSD_SERVICE) as NsdManager

            try {
                nsdManager.unregisterService(registrationListener)
            } catch (e: IllegalArgumentException) {
            }

            registrations.remove(deviceCodeHash)

        }

    }

}

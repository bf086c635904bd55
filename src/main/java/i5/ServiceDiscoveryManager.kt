package i5

import android.content.Context
import android.net.nsd.NsdManager
import j5.o_2
import j5.z_2
import u4.t_2

/**
 * Tracks NSD registrations keyed by device code hash.
 */
object ServiceDiscoveryManager {

    val isNsdEnabled: Boolean
        get() = o_2.b(t_2.b())?.c?.contains(z_2.Enabled) == true

    @JvmField
    val registrations = HashMap<String, NsdManager.RegistrationListener>()

    fun unregister(deviceCodeHash: String) {

        registrations[deviceCodeHash]?.let { registrationListener ->

            val nsdManager = t_2.a().getSystemService(Context.NSD_SERVICE) as NsdManager

            try {
                // Unregistering an unknown or already released listener throws
                // IllegalArgumentException, which is ignored so the entry is still dropped below.
                nsdManager.unregisterService(registrationListener)
            } catch (e: IllegalArgumentException) {
            }

            registrations.remove(deviceCodeHash)

        }

    }

}

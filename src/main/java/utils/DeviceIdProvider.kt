package utils

import prefs.SharedPrefs
import java.util.UUID

/** The install's unique id: a random UUID made on first use and kept in SharedPrefs. */
object DeviceIdProvider {

    private const val KEY = "SPPARAM_UNIQUE_ID"

    @JvmStatic
    fun getUniqueId(): String {
        val prefs = SharedPrefs.getInstance()
        // An empty stored value counts as missing, so a new UUID replaces it and is saved.
        return prefs.getString(KEY).ifEmpty {
            UUID.randomUUID().toString().also { prefs.putString(KEY, it) }
        }
    }
}

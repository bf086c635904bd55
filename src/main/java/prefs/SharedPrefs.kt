package prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.blankj.utilcode.util.Utils

/** The app's saved settings: its default SharedPreferences. */
class SharedPrefs private constructor(@JvmField val preferences: SharedPreferences) {

    val prefs: SharedPreferences
        get() = preferences

    /** Stores a Boolean, Int, Long, Float or String; other values are stored as their text. */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        // Double is not Float: put(k, 1.5) stores the String "1.5", and getInt on that key then
        // throws ClassCastException.
        when (value) {
            // null removes the key instead of storing a value.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    fun putValue(key: String, value: Any?) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun getString(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    companion object {
        /** A view of the current application's default SharedPreferences (the framework caches them). */
        @JvmStatic
        fun getInstance(): SharedPrefs =
            SharedPrefs(PreferenceManager.getDefaultSharedPreferences(Utils.getApp()))

        @JvmStatic
        fun instance(): SharedPrefs = getInstance()
    }
}

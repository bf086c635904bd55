package app.logging

import com.blankj.utilcode.util.LogUtils

/** The app's log: log writes debug lines, error error lines. */
class Logger private constructor() {

    /**
     * The contents are passed through to LogUtils.d as separate arguments.
     */
    fun log(vararg contents: Any?) = LogUtils.d(*contents)

    fun error(message: String) = LogUtils.e(message)

    companion object {
        // One instance, created when the class loads.
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}

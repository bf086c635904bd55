package util

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/** Leaves the screen without the search's keyboard. */
object ActivityHelper {
    @JvmStatic
    fun reset(activity: Activity) {
        // Hides the soft keyboard only; the activity stays open.
        KeyboardUtils.hideSoftInput(activity)
    }
}

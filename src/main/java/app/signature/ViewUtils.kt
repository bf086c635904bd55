package app.signature

import android.view.View

/**
 * A null view counts as not visible; INVISIBLE and GONE also give false.
 */
object ViewUtils {

    /** Whether the view exists and is VISIBLE. */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE
}

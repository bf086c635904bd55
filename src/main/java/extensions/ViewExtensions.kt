package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, not INVISIBLE, so the hidden view also gives up its layout space.
    visibility = View.GONE
}

/** The same helpers for callers that name the file's object. */
object ViewExtensions {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}

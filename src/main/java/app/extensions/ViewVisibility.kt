package app.extensions

import android.view.View
import extensions.hide as hideView
import extensions.show as showView

/** extensions.show/hide under the package the product detail handlers import. */
fun View.show() = showView()

/**
 * The import aliases keep the library functions apart from these same-named wrappers.
 */
fun View.hide() = hideView()

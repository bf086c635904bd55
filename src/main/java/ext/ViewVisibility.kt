package ext

import android.view.View
import extensions.hide as hideView
import extensions.show as showView

/** extensions.show/hide under the package FavoritesFragment imports. */
fun View.show() = showView()

/**
 * The import aliases prevent recursion: an unqualified hide() here would call this same function.
 */
fun View.hide() = hideView()

package extensions

import android.view.View

/** show() and hide() under the names CategoriesFragment calls. */
fun View.showView() = show()

/**
 * Plain forwards; hideView ends in GONE through hide(), freeing layout space.
 */
fun View.hideView() = hide()

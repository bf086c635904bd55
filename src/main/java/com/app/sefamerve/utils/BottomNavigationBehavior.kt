/*
 * Slides a view inside a CoordinatorLayout down out of sight and back as vertical nested scrolls
 * happen, moving it by the same distance as each scroll step; setting translationEnabled to false
 * freezes it where it is.
 */
package com.app.sefamerve.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import kotlin.math.max
import kotlin.math.min

class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>(context, attrs) {

    var translationEnabled = true

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (translationEnabled) {
            // Clamps the offset to 0..height and leaves consumed untouched, so the scrolling view
            // still gets the full scroll: with height 56, offset 50 and dy 20 the result is 56,
            // fully hidden.
            child.translationY = max(0f, min(child.height.toFloat(), child.translationY + dy))
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, view: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}

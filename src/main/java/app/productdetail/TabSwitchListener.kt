/*
 * Switches the two detail tabs: position 0 shows tab1 and hides tab2, and position 1 does the
 * reverse. The container just shown and the frame are then laid out again. Any other position, or
 * a null tab, changes no visibility, yet the frame is still laid out again.
 */
package app.productdetail

import android.widget.LinearLayout
import app.extensions.hide
import app.extensions.show
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.google.android.material.tabs.TabLayout

class TabSwitchListener(private val activity: ProductDetailActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && tab.position == 0) {
            activity.findViewById<LinearLayout>(R.id.tab1).show()
            activity.findViewById<LinearLayout>(R.id.tab2).hide()
            activity.findViewById<LinearLayout>(R.id.tab1).requestLayout()
        } else if (tab != null && tab.position == 1) {
            activity.findViewById<LinearLayout>(R.id.tab1).hide()
            activity.findViewById<LinearLayout>(R.id.tab2).show()
            activity.findViewById<LinearLayout>(R.id.tab2).requestLayout()
        }
        activity.findViewById<LinearLayout>(R.id.frame).requestLayout()
    }

    /**
     * No work is needed here, because onTabSelected sets the visibility of both containers on
     * every selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}

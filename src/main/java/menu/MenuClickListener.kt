package menu

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R

/**
 * Clicks on the toolbar menu (toolbar_menu) of the screen given by kind: 0 is MainActivity, whose
 * cart item loads the cart for CartObserver to open.
 */
class MenuClickListener(private val activity: Activity, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves items other than the cart unhandled, so the toolbar passes them
        // on.
        if (item.itemId != R.id.cart) return false
        when (kind) {
            // For any other kind the click does nothing but still counts as handled.
            0 -> (activity as MainActivity).searchViewModel.refreshBasket()
        }
        return true
    }
}

package listeners

import androidx.appcompat.widget.Toolbar
import app.helper.ViewHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.LogUtils
import apicall.Resource

/**
 * Shows the cart that refreshBasket loaded: its item count on the toolbar's cart item. Unless the
 * load only refreshes the count after the cart page (needsRefresh), it then opens the cart page,
 * or tells that the cart is empty.
 */
class CartObserver(private val activity: MainActivity) : (Resource<CartResponse>) -> Unit {
    override fun invoke(resource: Resource<CartResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data
                // An unsuccessful body shows the message and leaves both the toolbar count and
                // needsRefresh untouched.
                if (response == null || !response.isSuccess) {
                    ViewHelper.showMessage(resource, activity)
                    return
                }
                (activity.findCachedView(R.id.toolbar) as Toolbar).menu.findItem(R.id.cart)?.title =
                    activity.getString(R.string.cart_count, response.total_quantity_in_cart)
                // needsRefresh is set when the cart page opens. The next load only updates the
                // count and clears the flag, so coming back from the cart does not reopen it.
                if (activity.needsRefresh) {
                    activity.needsRefresh = false
                } else if (response.total_quantity_in_cart > 0) {
                    ViewHelper.handleLinkClick(response.link, activity, R.id.cart)
                    activity.needsRefresh = true
                } else {
                    // Empty cart: a dialog instead of the cart page, and needsRefresh stays false.
                    val dialog = MaterialDialog(activity)
                    dialog.title(text = activity.translations.cart_goto_chart_btn)
                    dialog.message(text = activity.translations.common_cart_count_none_text)
                    dialog.positiveButton(R.string.okay)
                    dialog.show()
                }
            }
            Resource.Status.ERROR -> {
                LogUtils.e(resource.message, resource.throwable)
                ViewHelper.showMessage(resource, activity)
            }
        }
    }
}

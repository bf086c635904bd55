/*
 * Reacts to a cart fetch. When the cart holds at least one item, it opens the response's link
 * through ViewHelper.handleLinkClick and sets the activity's needsRefresh flag. When the cart is
 * empty, it shows an alert saying so. Both branches do nothing while needsRefresh is already true,
 * so the link opens at most once for as long as the flag stays set. An unsuccessful response, or
 * the error status, goes to ViewHelper.showMessage, and the error status is also logged.
 */
package app.handlers

import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.LogUtils
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import apicall.Resource

class CartCountObserver(private val activity: CombineDetailActivity) : (Resource<CartResponse>) -> Unit {
  override fun invoke(resource: Resource<CartResponse>) {
    when (resource.status) {
      // success
      2 -> {
        val response = resource.data
        if (response != null && response.isSuccess) {
          if (response.total_quantity_in_cart > 0) {
            if (!activity.needsRefresh) {
              ViewHelper.handleLinkClick(response.link, null, null)
              activity.needsRefresh = true
            }
          } else {
            if (!activity.needsRefresh) {
              val dialog = MaterialDialog(activity)
              dialog.title(text = activity.translations.cart_goto_chart_btn)
              dialog.message(text = activity.translations.common_cart_count_none_text)
              dialog.positiveButton(R.string.okay)
              dialog.show()
            }
          }
        } else {
          ViewHelper.showMessage(resource, activity)
        }
      }

      // error
      3 -> {
        LogUtils.e(resource.message, resource.throwable)
        ViewHelper.showMessage(resource, activity)
      }

      else -> {}
    }
  }
}

/*
 * Handles a cart request made to open the cart from the product screen, showing or hiding the
 * progress bar. On a successful response it either opens the cart link or reports an empty cart.
 * Neither happens while the activity's refreshOnResume flag is true, although a cart with items is
 * still saved under CART_MODEL. Unsuccessful responses and failed requests both go to
 * ViewHelper.showMessage, but only failed requests are logged.
 */
package app.productdetail

import android.view.View
import app.analytics.AnalyticsUtils
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import apicall.Resource
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.LogUtils

class GoToCartHandler(private val activity: ProductDetailActivity) :
    Function1<Resource<CartResponse?>?, Unit> {
    override fun invoke(resource: Resource<CartResponse?>?) {
        // status 1: loading, 2: success, 3: error
        when (resource!!.status) {
            1 -> activity.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
            2 -> {
                activity.findViewById<View>(R.id.progressBar).visibility = View.GONE
                val apiResponse = resource.data
                if (apiResponse != null && apiResponse.isSuccess) {
                    // A positive total_quantity_in_cart, such as 3, saves the response and opens
                    // its link. A total of 0 or less leads to the empty-cart dialog instead.
                    if (apiResponse.total_quantity_in_cart > 0) {
                        AnalyticsUtils.saveToPrefs("CART_MODEL", apiResponse)
                        if (!activity.refreshOnResume) {
                            ViewHelper.handleLinkClick(apiResponse.link, null, null)
                            activity.refreshOnResume = false
                        }
                    } else if (!activity.refreshOnResume) {
                        val alertDialogBuilder = MaterialDialog(activity)
                        alertDialogBuilder.title(text = activity.translations.cart_goto_chart_btn)
                        alertDialogBuilder.message(text = activity.translations.common_cart_count_none_text)
                        alertDialogBuilder.positiveButton(R.string.okay)
                        alertDialogBuilder.show()
                    }
                } else {
                    ViewHelper.showMessage(resource, activity)
                }
            }
            3 -> {
                activity.findViewById<View>(R.id.progressBar).visibility = View.GONE
                LogUtils.e(resource.message, resource.error)
                ViewHelper.showMessage(resource, activity)
            }
        }
    }
}

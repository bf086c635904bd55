/*
 * Reacts to each state of an add-to-cart request on the product screen by showing or hiding the
 * progress bar. On success it tracks the first returned product, stores the cart response, and
 * then either refreshes the screen or shows a confirmation dialog. The activity's
 * pendingOptionSelect flag picks that branch, and this handler clears the flag, so one set flag
 * causes one refresh. A response with isSuccess false shows the first server error, and a failed
 * request is logged and passed to ViewHelper.showMessage.
 */
package app.productdetail

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.cart.CartStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.helper.ViewHelper
import app.listeners.GoToCartClickHandler
import app.logging.Logger
import apicall.Resource
import app.tracking.CollectorTracker
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.LogUtils

/**
 * Runs as a callback for each Resource state. The resource must not be null, because the non-null
 * assertion below throws otherwise.
 */
internal class AddToCartHandler(private val activity: ProductDetailActivity) : Function1<Resource<CartResponse?>?, Unit> {
    override fun invoke(resource: Resource<CartResponse?>?) {
        // status 1: loading, 2: success, 3: error
        when (resource!!.status) {
            1 -> activity.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
            2 -> {
                activity.findViewById<View>(R.id.progressBar).visibility = View.GONE
                val apiResponse = resource.data
                if (apiResponse != null && apiResponse.isSuccess) {
                    try {
                        // Tracking and saving happen only for a non-empty products list, and the
                        // tracker gets the product at index 0. An exception from either call is
                        // logged and swallowed, so the refresh or dialog below still runs.
                        if (apiResponse.products != null && !apiResponse.products.isEmpty()) {
                            CollectorTracker.trackAddToCart(apiResponse.products[0].product_id.toString())
                            CartStore.instance.save(apiResponse)
                        }
                    } catch (e: Exception) {
                        Logger.getInstance().error(e.toString())
                    }
                    // When the flag is set, the screen reloads through the view model instead of
                    // showing a dialog. refreshOnResume is also set to false here.
                    if (activity.pendingOptionSelect) {
                        activity.pendingOptionSelect = false
                        activity.viewModel.refresh()
                        activity.refreshOnResume = false
                    } else {
                        // Every dialog text comes from activity.translations. Continue only
                        // dismisses the dialog, while GoToCartClickHandler is given the dialog as
                        // well.
                        val alertDialogBuilder = MaterialDialog(activity)
                        alertDialogBuilder.customView(viewRes = R.layout.dialog_product_added_to_cart)
                        val view = alertDialogBuilder.getCustomView()
                        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
                        val continueButton: Button = view.findViewById(R.id.continueButton)
                        val goToCartButton: Button = view.findViewById(R.id.goToCartButton)
                        titleTextView.text = activity.translations.cart_add_success_msg
                        continueButton.text = activity.translations.cart_continue_shopping_btn
                        goToCartButton.text = activity.translations.cart_goto_chart_btn
                        continueButton.setOnClickListener { alertDialogBuilder.dismiss() }
                        goToCartButton.setOnClickListener(GoToCartClickHandler(activity, alertDialogBuilder))
                        alertDialogBuilder.show()
                    }
                } else {
                    // A null response, or an errors list that is null or empty, shows nothing.
                    // Otherwise only the first error's message appears.
                    val errors = apiResponse?.errors
                    if (apiResponse != null && errors != null && !errors.isEmpty()) {
                        val alertDialogBuilder = MaterialDialog(activity)
                        alertDialogBuilder.title(text = activity.translations.product_detail_add_to_chart_btn)
                        alertDialogBuilder.message(text = apiResponse.errors[0].error_message)
                        alertDialogBuilder.positiveButton(R.string.okay)
                        alertDialogBuilder.show()
                    }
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

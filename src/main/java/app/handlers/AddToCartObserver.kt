/*
 * Handles the result of an add-to-cart request on the combine detail screen. A successful response
 * shows a custom dialog with text from the activity's translations. In that dialog, one button
 * only closes it, and the other calls the activity's loadCart and then closes it. A response that
 * fails but carries errors shows its first error message in a plain alert, and one with neither
 * success nor errors shows nothing. On the error status, the resource is logged and passed to
 * ViewHelper.showMessage.
 */
package app.handlers

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.LogUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.helper.ViewHelper
import apicall.Resource

class AddToCartObserver(private val activity: CombineDetailActivity) : (Resource<CartResponse>) -> Unit {
  override fun invoke(resource: Resource<CartResponse>) {
    // Statuses other than the two handled below fall into the empty else branch, so they change
    // nothing on screen.
    when (resource.status) {
      // success
      2 -> {
        val response = resource.data
        if (response != null && response.isSuccess) {
          val dialog = MaterialDialog(activity)
          dialog.customView(R.layout.dialog_product_added_to_cart)
          val view = dialog.getCustomView()
          val imageView = view.findViewById<ImageView>(R.id.imageView)
          val textView = view.findViewById<TextView>(R.id.titleTextView)
          val continueButton = view.findViewById<Button>(R.id.continueButton)
          val checkoutButton = view.findViewById<Button>(R.id.goToCartButton)
          textView.text = activity.translations.cart_add_success_msg
          continueButton.text = activity.translations.cart_continue_shopping_btn
          checkoutButton.text = activity.translations.cart_goto_chart_btn
          continueButton.setOnClickListener {
            dialog.dismiss()
          }
          checkoutButton.setOnClickListener {
            activity.loadCart()
            dialog.dismiss()
          }
          dialog.show()
        } else if (response != null && !response.errors.isNullOrEmpty()) {
          val alert = MaterialDialog(activity)
          alert.title(text = activity.translations.product_detail_add_to_chart_btn)
          // Only the first error is shown, and the isNullOrEmpty check above guarantees that index
          // zero exists.
          alert.message(text = response.errors[0].error_message)
          alert.positiveButton(R.string.okay)
          alert.show()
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

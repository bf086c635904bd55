package app.handlers

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.b_2
import d.contentView
import d.setContentView
import f2.AlertDialogBuilder
import app.helper.ViewHelper
import rb.Resource

class AddToCartObserver(private val activity: CombineDetailActivity) : (Resource<CartResponse>) -> Unit {
  override fun invoke(resource: Resource<CartResponse>) {
    when (resource.status) {
      // success
      2 -> {
        val response = resource.data
        // A success shows a dialog offering to keep shopping or open the cart.
        if (response != null && response.isSuccess) {
          val dialog = AlertDialogBuilder(activity)
          dialog.setContentView(R.layout.dialog_product_added_to_cart)
          val view = dialog.contentView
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
            // Loading the cart triggers the cart request whose result CartCountObserver handles.
            activity.loadCart()
            dialog.dismiss()
          }
          dialog.show()
        } else if (response != null && !response.errors.isNullOrEmpty()) {
          val alert = AlertDialogBuilder(activity)
          alert.setTitle(activity.translations.product_detail_add_to_chart_btn)
          alert.setMessage(response.errors[0].error_message)
          alert.setPositiveButton(R.string.okay)
          alert.show()
        }
      }

      // error
      3 -> {
        b_2.b(resource.message, resource.throwable)
        ViewHelper.showMessage(resource, activity)
      }

      else -> {}
    }
  }
}

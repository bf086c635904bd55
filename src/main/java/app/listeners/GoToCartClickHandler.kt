package app.listeners

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * "Go to cart" in the product detail's added-to-cart dialog: closes the dialog and loads the
 * cart, whose result (GoToCartHandler) opens the cart's page.
 */
class GoToCartClickHandler(
    private val activity: ProductDetailActivity,
    private val dialog: MaterialDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the request starts here; the cart page opens from its result.
        dialog.dismiss()
        activity.viewModel.loadCart()
    }
}

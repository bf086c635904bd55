package app.productdetail

import app.dialog.AlertDialogBuilder
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * Dialog callback that closes the product screen and ignores the builder.
 */
class FinishActivityHandler(private val activity: ProductDetailActivity) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        activity.finish()
    }
}

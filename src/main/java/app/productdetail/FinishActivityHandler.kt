/*
 * Finishes the product detail activity when invoked by a dialog; the dialog argument itself is not
 * used.
 */
package app.productdetail

import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class FinishActivityHandler(private val activity: ProductDetailActivity) : (MaterialDialog) -> Unit {
    override fun invoke(builder: MaterialDialog) {
        activity.finish()
    }
}

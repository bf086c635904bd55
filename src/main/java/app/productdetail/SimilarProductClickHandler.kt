/*
 * On a similar product click, passes its link and the row view's id to ViewHelper.handleLinkClick,
 * then finishes the current activity.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.SimilarProductBindingBase
import app.helper.ViewHelper
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class SimilarProductClickHandler(
    private val activity: ProductDetailActivity
) : (BindingViewHolder<*>) -> Unit {
    override fun invoke(holder: BindingViewHolder<*>) {
        val product = (holder.binding as SimilarProductBindingBase).similarProduct!!
        ViewHelper.handleLinkClick(product.link, null, holder.itemView.id)
        // Runs only after the link is handled.
        activity.finish()
    }
}

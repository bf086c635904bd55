/*
 * Handles a tap on a related-product card. It follows the product's link through ViewHelper with
 * the row view's id, then finishes the current product detail activity.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.RelatedProductBindingBase
import app.helper.ViewHelper
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class RelatedProductLinkClickHandler(private val activity: ProductDetailActivity) : Function1<BindingViewHolder<*>, Unit> {
    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as RelatedProductBindingBase
        val relatedProduct = binding.relatedProduct!!
        ViewHelper.handleLinkClick(relatedProduct.link, null, holder.itemView.id)
        activity.finish()
    }
}

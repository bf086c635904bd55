/*
 * Follows a related product's link through ViewHelper with the row view's id, then finishes the
 * activity. The parameters are nullable but asserted non-null: a null holder, binding or product
 * throws before the link opens, and a null activity throws only after.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.RelatedProductBindingBase
import app.helper.ViewHelper
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

internal class RelatedProductOpenLinkHandler(private val activity: ProductDetailActivity?) :
    Function1<BindingViewHolder<*>?, Unit> {
    override fun invoke(holder: BindingViewHolder<*>?): Unit {
        val binding: RelatedProductBindingBase? = holder!!.binding as RelatedProductBindingBase?
        val relatedProduct = binding!!.relatedProduct!!
        ViewHelper.handleLinkClick(relatedProduct.link, null, holder.itemView.id)
        activity!!.finish()
        return Unit
    }
}

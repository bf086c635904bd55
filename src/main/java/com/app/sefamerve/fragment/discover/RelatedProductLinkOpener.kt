/*
 * Click handler for related-product rows: it passes the product's link, null and the clicked
 * view's id to ViewHelper.handleLinkClick. One stateless object is shared by every nested adapter.
 */
package com.app.sefamerve.fragment.discover

import app.adapter.BindingViewHolder
import app.databinding.RelatedProductBindingBase
import app.helper.ViewHelper

object RelatedProductLinkOpener : (BindingViewHolder<RelatedProductBindingBase>) -> Unit {
    override fun invoke(holder: BindingViewHolder<RelatedProductBindingBase>) {
        holder.binding.relatedProduct!!.run {
            ViewHelper.handleLinkClick(link, null, holder.itemView.id)
        }
    }
}

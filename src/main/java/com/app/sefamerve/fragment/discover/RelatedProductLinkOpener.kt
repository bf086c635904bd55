package com.app.sefamerve.fragment.discover

import bindingadapter.BindingViewHolder
import app.databinding.RelatedProductBindingBase
import utils.handleLinkClick

object RelatedProductLinkOpener : (BindingViewHolder<RelatedProductBindingBase>) -> Unit {
    override fun invoke(holder: BindingViewHolder<RelatedProductBindingBase>) {
        holder.binding.relatedProduct!!.run {
            // Item clicks open the product link and pass the row view's id along.
            link.handleLinkClick(null, holder.itemView.id)
        }
    }
}

/*
 * Fills one related-product row inside the nested list. It takes the product from the row's
 * binding, loads its image with Glide, and sets the name, market price and price. The market price
 * gets a strike-through and is then hidden. The outer holder is used only as Glide's target view.
 */
package com.app.sefamerve.fragment.discover

import androidx.core.view.isInvisible
import app.adapter.BindingViewHolder
import com.bumptech.glide.Glide
import app.databinding.RelatedProductBindingBase
import app.databinding.RelatedProductsBinding
import app.helper.ViewHelper

class RelatedProductBinder(
    private val holder: BindingViewHolder<RelatedProductsBinding>
) : (BindingViewHolder<RelatedProductBindingBase>) -> Unit {
    override fun invoke(holderItem: BindingViewHolder<RelatedProductBindingBase>) {
        // Throws if the row's binding has no relatedProduct.
        holderItem.binding.relatedProduct!!.run {
            with(holderItem.binding) {
                // Glide is bound to the enclosing list row
                Glide.with(holder.itemView)
                    .load(image)
                    .into(imageView)
                titleTextView.text = name
                priceMarketTextView.text = price_market
                priceTextView.text = price

                ViewHelper.addStrikeThrough(priceMarketTextView)
                priceMarketTextView.isInvisible = true
            }
        }
    }
}

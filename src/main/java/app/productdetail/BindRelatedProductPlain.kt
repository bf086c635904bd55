/*
 * Fills a related-product card: Glide loads the image, and the name, market price and price go
 * into their text views. ViewHelper then strikes through the market price, and the binding must
 * hold a non-null relatedProduct.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.RelatedProductBindingBase
import app.helper.ViewHelper
import com.bumptech.glide.Glide

internal object BindRelatedProductPlain : Function1<BindingViewHolder<*>, Unit> {
    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as RelatedProductBindingBase
        val relatedProduct = binding.relatedProduct!!
        Glide.with(holder.itemView).load(relatedProduct.image).into(binding.imageView)
        binding.titleTextView.text = relatedProduct.name
        binding.priceMarketTextView.text = relatedProduct.price_market
        binding.priceTextView.text = relatedProduct.price
        ViewHelper.addStrikeThrough(binding.priceMarketTextView)
    }
}

/*
 * Fills a related-product card the same way as the plain binder, with image, name, market price
 * and price, then hides the struck-through market price.
 */
package app.productdetail

import android.view.View
import app.adapter.BindingViewHolder
import app.databinding.RelatedProductBindingBase
import app.helper.ViewHelper
import com.bumptech.glide.Glide

internal object BindRelatedProductWithPrice : Function1<BindingViewHolder<*>, Unit> {
    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as RelatedProductBindingBase
        val relatedProduct = binding.relatedProduct!!
        Glide.with(holder.itemView).load(relatedProduct.image).into(binding.imageView)
        binding.titleTextView.text = relatedProduct.name
        binding.priceMarketTextView.text = relatedProduct.price_market
        binding.priceTextView.text = relatedProduct.price
        ViewHelper.addStrikeThrough(binding.priceMarketTextView)
        // INVISIBLE keeps the view's space in the layout. The card therefore keeps the same
        // spacing as one that shows the market price.
        binding.priceMarketTextView.visibility = View.INVISIBLE
    }
}

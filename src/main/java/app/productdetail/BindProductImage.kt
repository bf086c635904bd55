/*
 * Uses Glide to load the bound image's full URL into the row's image view. The binding must be a
 * ProductImageItemBinding whose image is set.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.ProductImageItemBinding
import com.bumptech.glide.Glide

object BindProductImage : Function1<BindingViewHolder<*>, Unit> {
    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as ProductImageItemBinding
        val image = binding.image!!
        Glide.with(holder.itemView).load(image.full).into(binding.imageView)
    }
}

/*
 * Binds one page of a product's image pager: Glide loads the item's image URL into the image view,
 * and the view's width-to-height ratio is set to item ratio to 1. The binding must be an
 * ImageModelBinding with itemModel set, or the cast or !! throws.
 */
package app.productlist

import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BindingViewHolder
import app.databinding.ImageModelBinding
import discoverscreen.DiscoverBannerModel
import com.bumptech.glide.Glide

object BannerImageBinder : Function1<BindingViewHolder<*>, Unit> {

    override fun invoke(holder: BindingViewHolder<*>) {
        val binding: ImageModelBinding = holder.binding as ImageModelBinding
        val item: DiscoverBannerModel = binding.itemModel!!
        val builder = Glide.with(holder.itemView)
            .load(item.imageUrl)

        builder.into(binding.imageView)

        val layoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.dimensionRatio = "${item.ratio}:1"
        binding.imageView.layoutParams = layoutParams
    }
}

/*
 * Binds a similar product row: a background colour from its hex value, the name with a space after
 * each comma, and its image loaded by Glide.
 */
package app.productdetail

import android.graphics.Color
import app.adapter.BindingViewHolder
import app.databinding.SimilarProductBindingBase
import com.bumptech.glide.Glide

object SimilarProductBinder : (BindingViewHolder<*>) -> Unit {
    override fun invoke(holder: BindingViewHolder<*>) {
        val bind = holder.binding as SimilarProductBindingBase
        val product = bind.similarProduct!!
        // An empty hex leaves the background unchanged, since Color.parseColor would throw on it.
        if (product.color_hex.isNotEmpty()) {
            bind.imageView.setBackgroundColor(Color.parseColor(product.color_hex))
        }
        // "red,blue" becomes "red, blue".
        val name = product.name.split(",").joinToString(", ")
        bind.textView.text = name
        Glide.with(holder.itemView).load(product.image).into(bind.colorImageView)
    }
}

/*
 * Fills a comment row from the binding's comment response, which must be set before binding: star
 * glyphs, customer name, date and text.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.CommentBindingBase

object CommentBinder : (BindingViewHolder<*>) -> Unit {
    override fun invoke(holder: BindingViewHolder<*>) {
        val b = holder.binding as CommentBindingBase

        val comment = b.commentResponse!!
        // One glyph per selected star, so 3 stars gives three glyphs and 0 gives empty text.
        b.ratingView.text = "\uf005".repeat(comment.selected_stars)
        b.nameView.text = comment.customer_name
        b.dateView.text = comment.comment_date
        b.commentView.text = comment.comment

    }
}

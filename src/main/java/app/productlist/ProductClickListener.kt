package app.productlist

import android.view.View
import com.app.sefamerve.fragment.productlist.ProductListModel

/** A click on a product card: reports the row's current position, its model and the view. */
class ProductClickListener(
    private val holder: ProductViewHolder,
    private val model: ProductListModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is read at click time, since rows can move after binding. It may be
        // NO_POSITION (-1).
        holder.clickListener.invoke(holder.bindingAdapterPosition, model, view)
    }
}

package app.productdetail

import app.adapter.BindingViewHolder
import android.view.View
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * Holds the row holder together with the activity, so a click can be tied back to the option row
 * it came from.
 */
class OptionClickListener(
    private val holder: BindingViewHolder<*>,
    private val activity: ProductDetailActivity
) : View.OnClickListener {

    /** Toggles the clicked size; selecting one clears the others, as one size goes to the cart. */
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
        val clicked = activity.sizeOptions[position]
        val selected = !clicked._isSelected
        activity.sizeOptions.forEach { it._isSelected = false }
        clicked._isSelected = selected
        activity.bodySizesAdapter.notifyDataSetChanged()
    }
}

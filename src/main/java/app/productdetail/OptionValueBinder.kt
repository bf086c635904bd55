/*
 * Binds a size option label and attaches its click listener, styling the label as unavailable,
 * selected or plain from the option's quantity and _isSelected flag.
 */
package app.productdetail

import android.graphics.Color
import app.adapter.BindingViewHolder
import app.databinding.OptionValueBindingBase
import app.helper.ViewHelper
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class OptionValueBinder(
    private val activity: ProductDetailActivity
) : (BindingViewHolder<*>) -> Unit {

    override fun invoke(holder: BindingViewHolder<*>) {
        val b = holder.binding as OptionValueBindingBase
        val v = b.optionValue!!
        b.labelView.text = v.option_value_name
        // Resets selection, colour, strike-through and background first, since a recycled holder
        // may still carry the previous option's styling.
        b.labelView.isSelected = false
        b.labelView.setTextColor(Color.GRAY)
        ViewHelper.removeStrikeThrough(b.labelView)
        b.labelView.setBackgroundResource(R.drawable.bodymeasure_button_selector)
        // A quantity of zero wins over selection: the label is struck through and shown disabled
        // even when _isSelected is true.
        if (v.quantity == 0) {
            b.labelView.setBackgroundResource(R.drawable.bg_bodymeasure_disabled)
            ViewHelper.addStrikeThrough(b.labelView)
        } else if (v._isSelected) {
            b.labelView.isSelected = true;
            b.labelView.setTextColor(Color.WHITE)
        }
        // A new listener per bind holds this holder, so a click reads the holder's current adapter
        // position.
        b.labelView.setOnClickListener(OptionClickListener(holder, activity))

    }
}

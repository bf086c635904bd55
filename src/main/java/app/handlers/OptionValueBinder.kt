/*
 * Binds one option value label. It first resets the label to unselected grey text with the normal
 * selector background and no strike-through, so a recycled view carries nothing over from its
 * previous value. Zero quantity then swaps in the disabled background and a strike-through;
 * otherwise, a selected value gets a selected label with white text. Zero quantity wins even when
 * the value is marked selected.
 */
package app.handlers

import android.graphics.Color
import com.app.sefamerve.R
import app.databinding.OptionValueBindingBase
import app.helper.ViewHelper
import app.adapter.BindingViewHolder

object OptionValueBinder : (BindingViewHolder<*>) -> Unit {
  override fun invoke(viewHolder: BindingViewHolder<*>) {
    val optionValue = (viewHolder.binding as OptionValueBindingBase).optionValue!!
    val binding = viewHolder.binding as OptionValueBindingBase

    binding.textView.text = optionValue.option_value_name
    binding.textView.isSelected = false
    binding.textView.setTextColor(Color.GRAY)
    ViewHelper.removeStrikeThrough(binding.textView)
    binding.textView.setBackgroundResource(R.drawable.bodymeasure_button_selector)
    if (optionValue.quantity == 0) {
      // Out of stock: disabled background and struck-through label
      binding.textView.setBackgroundResource(R.drawable.bg_bodymeasure_disabled)
      ViewHelper.addStrikeThrough(binding.textView)
    } else if (optionValue._isSelected) {
      binding.textView.isSelected = true
      binding.textView.setTextColor(Color.WHITE)
    }
  }
}

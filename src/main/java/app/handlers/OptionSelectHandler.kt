/*
 * Click handler for one option value of a product. Unless the tapped value has zero quantity, it
 * toggles that value's selection, clears every value with a different id, and redraws the list.
 * Tapping a value that is already selected therefore leaves none selected, and taps on
 * zero-quantity values change nothing.
 */
package app.handlers

import com.app.sefamerve.api.response.ProductCombineModel
import app.databinding.OptionValueBindingBase
import app.adapter.BindingViewHolder

class OptionSelectHandler(private val childModel: ProductCombineModel) : (BindingViewHolder<*>) -> Unit {
  override fun invoke(viewHolder: BindingViewHolder<*>) {
    val binding = viewHolder.binding as OptionValueBindingBase
    val optionValue = binding.optionValue!!
    if (optionValue.quantity != 0) {
      // Toggle the tapped value and deselect all the others
      for (response in childModel.options.option_values.orEmpty()) {
        if (response.product_option_value_id != optionValue.product_option_value_id) {
          response._isSelected = false
        } else {
          response._isSelected = !response._isSelected
        }
      }
      viewHolder.adapter?.notifyDataSetChanged()
    }
  }
}

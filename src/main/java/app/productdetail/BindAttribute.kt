/*
 * Fills one attribute row from the bound attributeResponse. Two values such as red and blue appear
 * as ": red, blue" after the name, and the binding must be an AttributeBindingBase.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.AttributeBindingBase

object BindAttribute : Function1<BindingViewHolder<*>, Unit> {
    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as AttributeBindingBase
        val attribute = binding.attributeResponse!!
        binding.titleTextView.text = attribute.attribute_name
        binding.valueTextView.text = ": " + attribute.attribute_values.joinToString(separator = ", ")
    }
}

/*
 * Fills a model-size row with the bound title and description. The binding must be a
 * ModelSizeItemBindingBase with modelSizesResponse set, or the cast or assertion throws.
 */
package app.productdetail

import app.adapter.BindingViewHolder
import app.databinding.ModelSizeItemBindingBase

object BindModelSizes : Function1<BindingViewHolder<*>, Unit> {
    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as ModelSizeItemBindingBase
        val modelSizes = binding.modelSizesResponse!!
        binding.titleView.text = modelSizes.title
        binding.valueView.text = modelSizes.description
    }
}

/*
 * Binds a checkout row by casting the holder's binding to CheckoutBindingBase and labelling both
 * buttons from translations. It then wires checkout to the activity's loadCart and the back button
 * to finishing the activity.
 */
package app.handlers

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import app.databinding.CheckoutBindingBase
import app.adapter.BindingViewHolder

class CombineDetailButtonsBinder(private val activity: CombineDetailActivity) : (BindingViewHolder<*>) -> Unit {
  override fun invoke(viewHolder: BindingViewHolder<*>) {
    val binding = viewHolder.binding as CheckoutBindingBase
    binding.checkoutButton.text = activity.translations.common_checkout_btn
    binding.backButton.text = activity.translations.combine_detail_other_combine_btn
    binding.checkoutButton.setOnClickListener { activity.loadCart() }
    binding.backButton.setOnClickListener { activity.finish() }
  }
}

/*
 * Binds a combine's page as a horizontal ViewPager2 whose adapter shows each of the combine's
 * products through CombineItemBinder, keyed on ProductCombineModel. It then links the tab layout
 * to the pager. The mediator's tab callback configures nothing, so the tabs get no text or icon
 * here.
 */
package app.handlers

import androidx.viewpager2.widget.ViewPager2
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.ProductCombineModel
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.CombineBindingBase
import app.adapter.AdapterItemBinding
import app.adapter.BindingViewHolder
import app.adapter.ItemAdapter
import app.databinding.CombineProductItemBinding

class CombineViewPagerBinder(private val activity: CombineDetailActivity) : (BindingViewHolder<*>) -> Unit {
  override fun invoke(viewHolder: BindingViewHolder<*>) {
    val binding = viewHolder.binding as CombineBindingBase
    // combineResponse must already be set on the binding, or the non-null assertion throws.
    val combineResponse = binding.combineResponse!!
    val adapter = ItemAdapter(combineResponse.products)
    val adapterItem = AdapterItemBinding<CombineProductItemBinding>(R.layout.item_combinedetail_viewpager_item)
    adapterItem.binder = CombineItemBinder(activity)
    adapter.bindings[ProductCombineModel::class.java] = adapterItem
    val viewPager = binding.sliderPager
    viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    viewPager.adapter = adapter
    TabLayoutMediator(binding.tabLayout, binding.sliderPager) { _, _ -> }.attach()
  }
}

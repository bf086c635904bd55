/*
 * Binds one product page of a combine by filling in the name, prices and image, striking through
 * the market price, and deciding whether the add-to-cart button shows. Tapping the image opens the
 * product link, and tapping the button asks the activity to show its product popup for this
 * holder. When the product has option values, the binder also builds a wrapping flexbox list of
 * them. Each value is bound by OptionValueBinder, and taps go to an OptionSelectHandler that
 * shares this product, so selection state lives on the product's own option values.
 */
package app.handlers

import android.view.View
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.OptionValueResponse
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.CombineProductItemBinding
import app.helper.ViewHelper
import app.adapter.AdapterItemBinding
import app.adapter.BindingViewHolder
import app.adapter.ItemAdapter
import app.databinding.OptionValueBindingBase

class CombineItemBinder(private val activity: CombineDetailActivity) : (BindingViewHolder<*>) -> Unit {
  override fun invoke(viewHolder: BindingViewHolder<*>) {
    val combine = (viewHolder.binding as CombineProductItemBinding).product!!
    val binding = viewHolder.binding as CombineProductItemBinding
    binding.addToCartButton.text = activity.translations.product_detail_add_to_chart_btn
    binding.titleTextView.text = combine.name
    binding.priceMarketTextView.text = combine.price_market
    binding.priceTextView.text = combine.price
    ViewHelper.addStrikeThrough(binding.priceMarketTextView)

    Glide.with(viewHolder.itemView).load(combine.image)
        .into(binding.productImageView)

    // With option values, the button shows only if at least one value has a positive quantity: for
    // example, quantities 0 and 2 show it, while all zeros hide it. Without option values, the
    // instock flag decides.
    if ((combine.options.option_values != null
        && combine.options.option_values.isNotEmpty())
    ) {
      if (combine.options.option_values.filter { it.quantity > 0 }.isNotEmpty()) {
        binding.addToCartButton.visibility = View.VISIBLE
      } else {
        binding.addToCartButton.visibility = View.GONE
      }
    } else {
      if (combine.instock) {
        binding.addToCartButton.visibility = View.VISIBLE
      } else {
        binding.addToCartButton.visibility = View.GONE
      }
    }

    binding.productImageView.setOnClickListener {
      ViewHelper.handleLinkClick(combine.link, null, null)
    }

    binding.addToCartButton.setOnClickListener {
      activity.showProductPopup(combine, viewHolder)
    }

    // The size list is only built when option values exist; a recycled view without them drops the
    // adapter it had.
    if (combine.options.option_values != null
        && combine.options.option_values.isNotEmpty()) {
      val options = combine.options.option_values
      // A new adapter and layout manager are created on every bind, so a recycled view never keeps
      // another product's sizes.
      val adapter = ItemAdapter(options)
      val adapterItem = AdapterItemBinding<OptionValueBindingBase>(R.layout.item_bodysize)
      adapterItem.binder = OptionValueBinder
      adapterItem.onClick = OptionSelectHandler(combine)
      adapter.bindings[OptionValueResponse::class.java] = adapterItem
      binding.sizesRecyclerView.adapter = adapter
      val layoutManager = FlexboxLayoutManager(activity)
      layoutManager.flexDirection = FlexDirection.ROW
      layoutManager.flexWrap = FlexWrap.WRAP
      binding.sizesRecyclerView.layoutManager = layoutManager
    } else {
      binding.sizesRecyclerView.adapter = null
    }
  }
}

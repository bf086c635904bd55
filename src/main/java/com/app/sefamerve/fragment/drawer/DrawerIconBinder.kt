/*
 * Fills one drawer row from the IconItemModel stored on its binding. Glide loads the icon path
 * into the image view and the name goes into the text view.
 */
package com.app.sefamerve.fragment.drawer

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import app.databinding.ImageTextBinding
import drawermenu.IconItemModel
import app.adapter.BindingViewHolder

object DrawerIconBinder : (BindingViewHolder<*>) -> Unit {
    fun BindingViewHolder<ImageTextBinding>.bind(itemModel: IconItemModel) {
        LogUtils.d("DRAWER_ICON_URL", itemModel.iconPath)

        Glide.with(itemView)
            .load(itemModel.iconPath)
            .into(binding.imageView)

        binding.textView.text = itemModel.name
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: BindingViewHolder<*>) {
        // The unchecked cast holds only while this binder is registered for ImageTextBinding rows.
        val bindingHolder = holder as BindingViewHolder<ImageTextBinding>
        // The binding's itemModel must be set before the adapter calls this; if it is null, the !!
        // throws.
        bindingHolder.bind(bindingHolder.binding.itemModel!!)
    }
}

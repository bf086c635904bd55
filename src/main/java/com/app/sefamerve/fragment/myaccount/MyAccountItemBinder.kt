package com.app.sefamerve.fragment.myaccount

import com.app.sefamerve.api.response.MenuItemResponse
import app.databinding.MenuItemBindingBase
import app.adapter.BindingViewHolder

/**
 * Row binder for account menu items; the holder's binding already carries its menuItem.
 */
object MyAccountItemBinder : (BindingViewHolder<*>) -> Unit {
    fun BindingViewHolder<MenuItemBindingBase>.bind(menuItem: MenuItemResponse) {
        binding.titleView.text = "${menuItem.name} \uf138"
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: BindingViewHolder<*>) {
        // The cast is unchecked; it holds only because this binder is registered for the
        // item_myaccount layout.
        val bindingHolder = holder as BindingViewHolder<MenuItemBindingBase>
        bindingHolder.bind(bindingHolder.binding.menuItem!!)
    }
}

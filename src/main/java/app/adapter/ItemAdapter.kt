/*
 * Maps each list item's class to an AdapterItemBinding and uses that binding's index in bindings
 * as the view type. Creating a row inflates the binding's layout and sends row clicks to its
 * onClick; binding a row sets the item, flushes the bindings, then runs its binder. bindings must
 * be filled before the adapter is used.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter driven by data binding: each item's class picks its AdapterItemBinding in
 * bindings, whose layout is inflated and given the item as binding variable 2.
 */
@Suppress("UNCHECKED_CAST")
class ItemAdapter(val list: List<*>) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    /**
     * LinkedHashMap keeps insertion order, so each binding's index, and with it its view type,
     * stays the same while entries are only added.
     */
    val bindings: MutableMap<Class<*>, AdapterItemBinding<*>> = LinkedHashMap()

    private fun bindingFor(item: Any?): AdapterItemBinding<*> {
        val itemClass = item?.javaClass
            ?: throw IllegalStateException("ItemAdapter can't show a null item")
        // An exact class match wins; otherwise the first registered supertype in insertion order
        // is used.
        return bindings[itemClass]
            ?: bindings.entries.firstOrNull { it.key.isAssignableFrom(itemClass) }?.value
            ?: throw IllegalStateException("No AdapterItemBinding for ${itemClass.name}")
    }

    override fun getItemCount(): Int = list.size

    /** The view type is the index of the item's binding in bindings. */
    override fun getItemViewType(position: Int): Int =
        bindings.values.indexOf(bindingFor(list[position]))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val itemBinding = bindings.values.elementAt(viewType)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), itemBinding.layoutRes, parent, false
        )
        val holder = BindingViewHolder(binding, this)
        holder.itemView.setOnClickListener {
            // Clicks on a row that no longer has an adapter position are ignored.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                (bindings.values.elementAt(holder.itemViewType) as AdapterItemBinding<ViewDataBinding>)
                    .onClick?.invoke(holder)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // The item is set and pending bindings are run before binder, so binder sees the views
        // already filled.
        holder.binding.setVariable(2, list[position])
        holder.binding.executePendingBindings()
        (bindings.values.elementAt(holder.itemViewType) as AdapterItemBinding<ViewDataBinding>)
            .binder?.invoke(holder)
    }
}

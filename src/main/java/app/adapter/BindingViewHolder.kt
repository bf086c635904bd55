package app.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of ItemAdapter: the row's binding and the adapter that shows it. */
class BindingViewHolder<B : ViewDataBinding>(val binding: B, val adapter: ItemAdapter?) :
    RecyclerView.ViewHolder(binding.root)

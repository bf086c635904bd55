package app.listeners

import app.adapter.BindingViewHolder
import app.databinding.InsightItemBindingBase
import com.app.sefamerve.MainActivity

/** Binds a suggestion row: its text, and its click that opens the suggestion's link. */
class AutoCompleteItemBinder(private val activity: MainActivity) :
    (BindingViewHolder<InsightItemBindingBase>) -> Unit {
    override fun invoke(holder: BindingViewHolder<InsightItemBindingBase>) {
        // A row with no insight gets null text.
        holder.binding.titleView.text = holder.binding.insightResponse?.value
        // Each bind sets a new listener, so a recycled row opens its current item.
        holder.itemView.setOnClickListener(ActionClickListener(activity, holder.binding.insightResponse, 0))
    }
}

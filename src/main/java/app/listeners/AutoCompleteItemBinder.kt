package app.listeners

import app.adapter.BindingViewHolder
import app.databinding.InsightItemBindingBase
import com.app.sefamerve.MainActivity

/**
 * Binds a suggestion row: its text. The row's click (ActionClickListener, kind 0) needs that class,
 * which is not in the build yet.
 */
class AutoCompleteItemBinder(private val activity: MainActivity) :
    (BindingViewHolder<InsightItemBindingBase>) -> Unit {
    override fun invoke(holder: BindingViewHolder<InsightItemBindingBase>) {
        holder.binding.titleView.text = holder.binding.insightResponse?.value
    }
}

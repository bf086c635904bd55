package app.adapter

import androidx.databinding.ViewDataBinding

/**
 * How ItemAdapter shows one item class: the layout to inflate, what to do after the item is
 * bound, and what a click on the row does. B is the layout's binding class.
 */
class AdapterItemBinding<B : ViewDataBinding>(val layoutRes: Int) {

    /**
     * Runs after the item is set and its pending bindings are executed.
     */
    var binder: ((BindingViewHolder<B>) -> Unit)? = null

    /**
     * Called only while the row has an adapter position.
     */
    var onClick: ((BindingViewHolder<B>) -> Unit)? = null
}

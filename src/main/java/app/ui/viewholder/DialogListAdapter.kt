package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R

/** The dialog's values, kept in its config map. */
internal val MaterialDialog.extras: MutableMap<String, Any>
  get() = config

internal val MaterialDialog.autoDismiss: Boolean
  get() = autoDismissEnabled

/**
 * The plain text rows of a list dialog; the row whose index is stored under "activated_index" is
 * shown activated.
 */
class DialogListAdapter(
    val builder: MaterialDialog,
    val items: List<CharSequence>,
    val activatable: Boolean,
    val onItemClick: ((MaterialDialog, Int, CharSequence) -> Unit)?,
) : RecyclerView.Adapter<ActionViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
      ActionViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.md_listitem, parent, false), this)

  override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
    // as? Int gives null when the key is missing or not an Int, so then no row is activated. It is
    // set on every bind because recycled rows keep their old state.
    holder.itemView.isActivated = builder.extras["activated_index"] as? Int == position
    holder.textView.text = items[position]
  }

  override fun getItemCount(): Int = items.size
}

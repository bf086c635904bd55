/*
 * Holds a combine row's image and title views, found in item_combine_list, together with the click
 * callback that the adapter invokes on a click. The Factory inflates the layout and builds the
 * holder.
 */
package app.combinelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

internal class CombineListViewHolder(
  itemView: View,
  val clickListener:
  (position: Int, item: CombineListModel?, parent: View) -> Unit
) : RecyclerView.ViewHolder(itemView) {

  val imageView: ImageView =
      itemView.findViewById<View>(R.id.imageView) as ImageView

  val titleView: TextView =
      itemView.findViewById<View>(R.id.titleTextView) as TextView

  /** clickListener, under the name DialogClickHandler reads. */
  @JvmField
  val onItemClick = clickListener

  /** The row's position in its adapter at the time of asking. */
  fun getItemPosition(): Int = bindingAdapterPosition

  class Factory {
    fun create(
      parent: ViewGroup,
      clickListener: (position: Int, item: CombineListModel?, parent: View) -> Unit
    ): CombineListViewHolder {

      // Passing parent with attachToRoot false gives the row its layout params from parent and
      // leaves adding it to RecyclerView.
      return CombineListViewHolder(LayoutInflater.from(parent.context)
          .inflate(R.layout.item_combine_list, parent, false), clickListener)
    }
  }

  companion object {
    /**
     * One shared factory serves every adapter.
     */
    val FACTORY = Factory()
  }
}

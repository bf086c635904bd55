/*
 * Adapter for a paged list of CombineListModel rows, where viewType 0 is a title row shown by
 * TitleViewHolder and 1 is a combine row. onCreateViewHolder picks the holder by type and hands
 * the constructor's click listener to each combine holder. onBindViewHolder reads the item at the
 * position and fills the title text, or the combine's first image and its name. Diffing compares
 * items by data-class equality.
 */
package app.combinelist

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.productlist.TitleViewHolder
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide

class CombineListAdapter internal constructor(
  private val clickListener: (position: Int, item: CombineListModel?, parent: View) -> Unit
) : PagingDataAdapter<CombineListModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  override fun getItemViewType(position: Int): Int {
    // Precondition: the item at this position is loaded, since getItem gives null for a
    // placeholder and !! then throws.
    val item = getItem(position)!!
    return item.viewType
  }

  override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    val viewType = getItemViewType(position)
    when (viewType) {
      // title row
      0 -> {
        // This cast holds only because onCreateViewHolder makes a TitleViewHolder for type 0.
        holder as TitleViewHolder
        val item = getItem(position)!!
        val title = item.pageTitle
        holder.titleText.text = title
      }
      // combine row
      1 -> {
        holder as CombineListViewHolder
        val item = getItem(position)!!
        val combine = item.combineResponseModel
        if (combine != null) {
          // The position is read when the click happens, so it stays right after rows above are
          // inserted or removed; item is the value captured at bind time.
          holder.itemView.setOnClickListener { view ->
            holder.clickListener(holder.bindingAdapterPosition, item, view)
          }
          // With no images the recycled view's previous image is cleared.
          if (combine.images.isNotEmpty()) {
            // Only the first image is loaded: with three images, index 0 is shown.
            val imagePath = combine.images[0].url
            Glide.with(Utils.getApp())
                .load(imagePath)
                .into(holder.imageView)
          } else {
            Glide.with(Utils.getApp()).clear(holder.imageView)
          }
          holder.titleView.text = combine.name
        }
      }

    }
  }

  override fun onBindViewHolder(
    holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // Payloads are ignored, so every partial update is a full rebind.
    onBindViewHolder(holder, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    // Any type other than 0 and 1 also gets a combine holder, but onBindViewHolder fills nothing
    // for it.
    return when (viewType) {
      0 -> TitleViewHolder.FACTORY.create(parent)
      1 -> CombineListViewHolder.FACTORY.create(parent, clickListener)
      else -> CombineListViewHolder.FACTORY.create(parent, clickListener)
    }
  }

  companion object {
    /**
     * Items count as the same only when all fields are equal, so an item whose name changes is
     * treated as removed and re-added.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CombineListModel>() {
      override fun areItemsTheSame(
        oldItem: CombineListModel,
        newItem: CombineListModel
      ): Boolean {
        return oldItem == newItem
      }

      /**
       * Note that in kotlin, == checking on data classes compares all contents, but in Java,
       * typically you'll implement Object#equals, and use it to compare object contents.
       */
      override fun areContentsTheSame(
        oldItem: CombineListModel,
        newItem: CombineListModel
      ): Boolean {

        return oldItem == newItem
      }

      override fun getChangePayload(
        oldItem: CombineListModel,
        newItem: CombineListModel
      ): Any? {
        // The returned payload is never read, because the three-argument onBindViewHolder ignores
        // payloads.
        return oldItem == newItem
      }
    }
  }

}

package app.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R
import com.app.sefamerve.fragment.productlist.ProductListModel

/**
 * End-of-list row holder; shares the same click callback shape as product rows.
 */
class ListEndViewHolder(
    view: View,
    private val onItemClick: (Int, ProductListModel, View) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view itself, and
     * attaching it here would add it twice.
     */
    companion object {
        /** Inflates the end-of-list row, which shows nothing. */
        fun create(parent: ViewGroup, onItemClick: (Int, ProductListModel, View) -> Unit): ListEndViewHolder =
            ListEndViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_list_end, parent, false),
                onItemClick
            )
    }
}

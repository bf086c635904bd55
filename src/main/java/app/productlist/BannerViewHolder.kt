package app.productlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.fragment.productlist.ProductListModel

/**
 * Banner row holder; shares the same click callback shape as product rows.
 */
class BannerViewHolder(
    view: View,
    private val onItemClick: (Int, ProductListModel, View) -> Unit,
) : RecyclerView.ViewHolder(view) {

    companion object
}

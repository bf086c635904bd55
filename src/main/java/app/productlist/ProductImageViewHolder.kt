package app.productlist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R
import com.app.sefamerve.fragment.productlist.ProductListModel

/**
 * Holds one image cell; the click callback receives position, model and the clicked view.
 */
class ProductImageViewHolder(
    view: View,
    private val onItemClick: (Int, ProductListModel, View) -> Unit,
) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once here so binding never repeats the findViewById search.
     */
    private val imageView: ImageView = view.findViewById(R.id.imageView)

    companion object
}

package app.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R
import com.app.sefamerve.fragment.productlist.ProductListModel

/**
 * Holds one banner row; the click callback receives position, model and the clicked view.
 */
class ProductBannerViewHolder(
    view: View,
    val onItemClick: (Int, ProductListModel, View) -> Unit,
) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once here so binding never repeats the findViewById search.
     */
    val imageView: ImageView = view.findViewById(R.id.imageView)

    /** The row's position in the adapter when clicked. */
    fun getItemIndex(): Int = bindingAdapterPosition

    /**
     * The parent is passed only for layout params, not attached. The callback goes in unchanged,
     * so clicks report position, model and view like the other rows.
     */
    companion object {
        /** Inflates a banner row, a full-width image. */
        fun create(parent: ViewGroup, onItemClick: (Int, ProductListModel, View) -> Unit): ProductBannerViewHolder =
            ProductBannerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_banner, parent, false),
                onItemClick
            )
    }
}

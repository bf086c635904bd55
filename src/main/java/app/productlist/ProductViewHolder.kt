/*
 * Holds a product card inflated from item_product. Each child view is looked up once at
 * construction, so binding in ProductListAdapter only assigns text, images and visibility. The
 * holder also keeps the click callback, which the adapter's image pager calls with the adapter
 * position, the model and the tapped view.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.sefamerve.R
import com.app.sefamerve.fragment.productlist.ProductListModel

class ProductViewHolder(view: View, val clickListener : (Int, ProductListModel, View)-> kotlin.Unit) : RecyclerView.ViewHolder(view){

    /**
     * findViewById returns a platform type, so a field is null when the layout lacks its id; the
     * adapter reaches some of these fields through ?.
     */
    val mainImagesPager = view.findViewById<ViewPager2>(R.id.mainImagesSliderViewPager2)
    val discountTitleText = view.findViewById<TextView>(R.id.discountTitleTextView)
    val discountPriceText = view.findViewById<TextView>(R.id.discountPriceTextView)
    val leftTopImage = view.findViewById<ImageView>(R.id.leftTopImageView)
    val rightTopImage = view.findViewById<ImageView>(R.id.rightTopImageView)
    val middleCenterText = view.findViewById<TextView>(R.id.middleCenterTextView)
    val soldOutText = view.findViewById<TextView>(R.id.productSoldOutTextView)
    val titleText = view.findViewById<TextView>(R.id.titleTextView)
    val discountLayout = view.findViewById<LinearLayout>(R.id.discountLinearLayout)
    val priceMarketText = view.findViewById<TextView>(R.id.priceMarketTextView)
    val priceText = view.findViewById<TextView>(R.id.priceTextView)



    companion object FACTORY {
        // The parent supplies only layout parameters, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        fun create( parent: ViewGroup, clickListener : (Int, ProductListModel, View)-> kotlin.Unit) : ProductViewHolder {
            return ProductViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false),
                clickListener)
        }
    }

}

/*
 * Holds the title row inflated from item_product_title, with a single text view that
 * ProductListAdapter fills with the item's page title for view type 0.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view){

    val titleText : TextView = view.findViewById(R.id.titleTextView)

    companion object FACTORY {
        fun create( parent: ViewGroup) : TitleViewHolder {
            return TitleViewHolder( LayoutInflater.from(parent.context).inflate(R.layout.item_product_title, parent, false))
        }
    }

}

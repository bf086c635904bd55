/*
 * Gives the favorites screen typed access to its layout's views. Each read calls findViewById on
 * the receiving View, so the receiver must be a view whose subtree holds these ids. A view outside
 * that subtree, or of another class, makes the getter throw.
 */
package kotlinx.android.synthetic.main.fragment_favorites.view

import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

// The views of fragment_favorites by id, under the names FavoritesFragment reads (the layout's
// ids; Kotlin 2 has no synthetic view properties).
val View.applyButton: Button
    get() = findViewById(R.id.applyButton)

/**
 * emptyLayout is read as a TextView despite its name, so the layout's element must be a TextView
 * or a subclass of it.
 */
val View.emptyLayout: TextView
    get() = findViewById(R.id.emptyLayout)

val View.filterAndSortLayout: RelativeLayout
    get() = findViewById(R.id.filterAndSortLayout)

val View.filterButton: LinearLayout
    get() = findViewById(R.id.filterButton)

val View.filterButtonTextView: TextView
    get() = findViewById(R.id.filterButtonTextView)

val View.filterImageView: ImageView
    get() = findViewById(R.id.filterImageView)

val View.filtersExpandableListView: ExpandableListView
    get() = findViewById(R.id.filtersExpandableListView)

/**
 * optionsGroup is a ConstraintLayout Group; its visibility is applied to each view it references.
 */
val View.optionsGroup: Group
    get() = findViewById(R.id.optionsGroup)

val View.productListRecyclerView: RecyclerView
    get() = findViewById(R.id.productListRecyclerView)

/**
 * This progressBar has the same name as the product detail screen's extension, but the receiver
 * types differ: View here and Activity there.
 */
val View.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)

val View.sortButton: LinearLayout
    get() = findViewById(R.id.sortButton)

val View.sortButtonTextView: TextView
    get() = findViewById(R.id.sortButtonTextView)

val View.sortImageView: ImageView
    get() = findViewById(R.id.sortImageView)

val View.sortListRecyclerView: RecyclerView
    get() = findViewById(R.id.sortListRecyclerView)

/*
 * Gives the product detail Activity typed access to its layout's views. Each property finds its
 * view with findViewById on the receiving Activity, by resource id. Nothing is cached: every read
 * searches the view tree again, so the lookups work only once the Activity's content view holds
 * these ids. A missing id makes the getter throw because the property type is non-null. A view of
 * another class makes it throw ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_product_detail

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R
import com.google.android.material.tabs.TabLayout

// The views of activity_productdetail by id, under the names ProductDetailResponseHandler reads
// (the layout's ids; Kotlin 2 has no synthetic view properties).
val Activity.addToCartButton: TextView
    get() = findViewById(R.id.addToCartButton)

/**
 * buyNowButton is read as a Button, while addToCartButton, colorButton and sizeButton are read as
 * plain TextView. If a view's class changes in the layout, the type here must change to match.
 */
val Activity.buyNowButton: Button
    get() = findViewById(R.id.buyNowButton)

val Activity.colorButton: TextView
    get() = findViewById(R.id.colorButton)

val Activity.commentAverageTextView: TextView
    get() = findViewById(R.id.commentAverageTextView)

val Activity.commentProductImageView: ImageView
    get() = findViewById(R.id.commentProductImageView)

val Activity.commentStarTextView: TextView
    get() = findViewById(R.id.commentStarTextView)

val Activity.commentTitleTextView: TextView
    get() = findViewById(R.id.commentTitleTextView)

/**
 * commentsGroup and sizeGroup are ConstraintLayout Groups. A visibility set on them is applied to
 * every view they reference, since a Group is not a container.
 */
val Activity.commentsGroup: Group
    get() = findViewById(R.id.commentsGroup)

val Activity.commentsLabelTextView: TextView
    get() = findViewById(R.id.commentsLabelTextView)

val Activity.commentsTextView: TextView
    get() = findViewById(R.id.commentsTextView)

val Activity.deliveryDatesTitleTextView: TextView
    get() = findViewById(R.id.deliveryDatesTitleTextView)

val Activity.deliveryDatesValueTextView: TextView
    get() = findViewById(R.id.deliveryDatesValueTextView)

val Activity.discountLinearLayout: LinearLayout
    get() = findViewById(R.id.discountLinearLayout)

val Activity.discountPriceTextView: TextView
    get() = findViewById(R.id.discountPriceTextView)

val Activity.discountTitleTextView: TextView
    get() = findViewById(R.id.discountTitleTextView)

val Activity.explanationTitleTextView: TextView
    get() = findViewById(R.id.explanationTitleTextView)

val Activity.explanationValueTextView: TextView
    get() = findViewById(R.id.explanationValueTextView)

val Activity.modelMeasurementsRecyclerView: RecyclerView
    get() = findViewById(R.id.modelMeasurementsRecyclerView)

val Activity.modelMeasurementsTextView: TextView
    get() = findViewById(R.id.modelMeasurementsTextView)

val Activity.priceMarketTextView: TextView
    get() = findViewById(R.id.priceMarketTextView)

val Activity.priceTextView: TextView
    get() = findViewById(R.id.priceTextView)

val Activity.productDetailsRecyclerView: RecyclerView
    get() = findViewById(R.id.productDetailsRecyclerView)

val Activity.productDetailsTitleTextView: TextView
    get() = findViewById(R.id.productDetailsTitleTextView)

val Activity.productSoldOutTextView: TextView
    get() = findViewById(R.id.productSoldOutTextView)

/**
 * Every read repeats the search, so code that touches progressBar or another view many times in
 * one pass can keep it in a local.
 */
val Activity.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)

val Activity.relatedProductsTextView: TextView
    get() = findViewById(R.id.relatedProductsTextView)

val Activity.returnPolicyTitleTextView: TextView
    get() = findViewById(R.id.returnPolicyTitleTextView)

val Activity.returnPolicyValueTextView: TextView
    get() = findViewById(R.id.returnPolicyValueTextView)

val Activity.scrollView: ScrollView
    get() = findViewById(R.id.scrollView)

val Activity.sizeButton: TextView
    get() = findViewById(R.id.sizeButton)

val Activity.sizeGroup: Group
    get() = findViewById(R.id.sizeGroup)

val Activity.tab1: LinearLayout
    get() = findViewById(R.id.tab1)

val Activity.tab2: LinearLayout
    get() = findViewById(R.id.tab2)

/**
 * The tab strip is Material's TabLayout, a different class from the tab1 and tab2 LinearLayouts
 * above it.
 */
val Activity.tabLayoutNew: TabLayout
    get() = findViewById(R.id.tabLayoutNew)

val Activity.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)

/*
 * Turns each product-detail Resource into screen updates on a ProductDetailActivity. Status 1
 * shows the progress bar, status 3 hides it and reports the error, and status 2 fills the screen
 * from a ProductResponse. On success it first stores the product on the activity. It then refills
 * the activity's shared lists and notifies their adapters, builds fresh adapters for the attribute
 * and model-size lists, and rebuilds the two tabs. Finally it fills the texts and sends tracking
 * calls. A null or unsuccessful response shows a blocking dialog that closes the activity, and
 * because views are touched directly, invoke has to run on the main thread.
 */
package app.productdetail

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import app.cart.CartStore
import apicall.Resource
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import app.tracking.CollectorTracker
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.AttributeResponse
import com.app.sefamerve.api.response.ModelSizesAttributeResponse
import com.app.sefamerve.api.response.ProductResponse
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.android.synthetic.main.activity_product_detail.*
import app.databinding.AttributeBindingBase
import app.databinding.ModelSizeItemBindingBase

/**
 * Holds no state of its own, since all state lives on the activity passed in. Implementing the
 * function type lets an instance be passed wherever a (Resource<*>) -> Unit callback is expected.
 */
class ProductDetailResponseHandler(
    private val activity: ProductDetailActivity
) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // Any status other than 1, 2 or 3 falls through the when and changes nothing on screen.
        when (resource.status) {
            1 -> activity.progressBar.visibility = View.VISIBLE
            3 -> {
                activity.progressBar.visibility = View.GONE
                LogUtils.e(resource.message, resource.error)
                ViewHelper.showMessage(resource, activity)
            }
            2 -> {
                activity.progressBar.visibility = View.GONE
                // The cast is nullable, so missing data reaches the else branch below instead of
                // throwing; non-null data of another type would still throw ClassCastException
                // here.
                val productResponse = resource.data as ProductResponse?
                if (productResponse != null && productResponse.isSuccess) {
                    val product = productResponse.product
                    // Stored first because later steps read activity.product rather than the local
                    // value; moving this assignment down would make those steps see the previous
                    // product or null.
                    activity.product = product
                    // Each shared list is cleared before refilling and its adapter notified
                    // afterwards, so a repeated response replaces the items instead of appending
                    // to them.
                    activity.sliderImages.clear()
                    if (!product.images.isNullOrEmpty()) {
                        activity.sliderImages.addAll(product.images)
                    }
                    activity.sliderImageAdapter.notifyDataSetChanged()
                    // Compared with false so that a null instock leaves both buttons in their
                    // normal state; only an explicit false marks the product as sold out.
                    if (product.instock == false) {
                        activity.productSoldOutTextView?.visibility = View.VISIBLE
                        activity.buyNowButton?.text =
                            activity.translations.common_product_soldout_text
                        activity.addToCartButton?.text =
                            activity.translations.common_product_soldout_text
                        activity.buyNowButton?.setTextColor(Color.BLACK)
                        activity.addToCartButton?.setTextColor(Color.BLACK)
                        activity.buyNowButton?.setBackgroundColor(Color.parseColor("#b5b5b5"))
                        activity.addToCartButton?.setBackgroundColor(Color.parseColor("#b5b5b5"))
                    }
                    val cartDiscountResponse = product.cart_discount
                    // The discount block and the strikethrough on the regular price are applied
                    // only when a discount title is present; an empty title leaves both untouched
                    // even if a discount price exists.
                    if (cartDiscountResponse != null && cartDiscountResponse.title.isNotEmpty()) {
                        val title = cartDiscountResponse.title
                        val discountPrice = cartDiscountResponse.discount_price
                        activity.discountTitleTextView?.text = title
                        activity.discountPriceTextView?.text = discountPrice
                        activity.discountLinearLayout?.visibility = View.VISIBLE
                        ViewHelper.addStrikeThrough(activity.priceTextView)
                    }
                    // Any market price text other than exactly this string, null included, gets
                    // struck through.
                    if (product.price_market != "0.00 TL") {
                        ViewHelper.addStrikeThrough(activity.priceMarketTextView)
                    }
                    activity.sizeOptions.clear()
                    // With no size option values the size controls are hidden and the color button
                    // is centered, since a horizontal bias of 0.5 places it midway between its
                    // constraints.
                    if (!product.options?.option_values.isNullOrEmpty()) {
                        product.options?.option_values?.let { activity.sizeOptions.addAll(it) }
                    } else {
                        activity.sizeGroup?.visibility = View.GONE
                        activity.sizeButton?.visibility = View.GONE
                        (activity.colorButton.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.5f
                        // Changing the layout params object in place does not relayout the view by
                        // itself, so a layout pass is requested explicitly.
                        activity.colorButton.requestLayout()
                    }
                    activity.bodySizesAdapter.notifyDataSetChanged()
                    activity.similarProducts.clear()
                    if (!product.similar_products.isNullOrEmpty()) {
                        activity.similarProducts.addAll(product.similar_products)
                    }
                    activity.colorOptionsAdapter.notifyDataSetChanged()
                    activity.relatedProducts.clear()
                    if (!product.related_products.isNullOrEmpty()) {
                        activity.relatedProductsTextView?.visibility = View.VISIBLE
                        activity.relatedProducts.addAll(product.related_products)
                    }
                    activity.relatedProductsAdapter.notifyDataSetChanged()
                    val productReview = product.product_review
                    // The comments section is filled only when comments_count is above 0.
                    if (productReview != null && productReview.comments_count > 0) {
                        activity.commentsGroup?.visibility = View.VISIBLE
                        activity.commentsTextView?.text = productReview.label
                        // Guarded because reading index 0 would throw on an empty image list.
                        if (!product.images.isNullOrEmpty()) {
                            Glide.with(activity)
                                .load(product.images[0].thumb)
                                .into(activity.commentProductImageView)
                        }
                        activity.commentTitleTextView?.text = productReview.avarage_score_label
                        activity.commentAverageTextView?.text =
                            productReview.avarage_score.toString()
                        // The glyph string is repeated once per selected star: selected_stars of 3
                        // gives three copies, 0 gives an empty text.
                        activity.commentStarTextView?.text =
                            "\uf005".repeat(productReview.selected_stars)
                        activity.commentsLabelTextView?.text = productReview.comments_label
                        activity.reviewComments.clear()
                        if (!productReview.comments.isNullOrEmpty()) {
                            activity.reviewComments.addAll(productReview.comments)
                        }
                        activity.commentsAdapter.notifyDataSetChanged()
                    }
                    activity.titleTextView?.text = product.name
                    activity.priceMarketTextView?.text = product.price_market
                    activity.priceTextView?.text = product.price
                    // A missing favorites object counts as not favorite for both the stored flag
                    // and the icon.
                    activity.isFavorite = product.favorites?.is_my_favorite ?: false
                    ProductDetailActivity.updateFavoriteIcon(
                        activity,
                        product.favorites?.is_my_favorite ?: false
                    )
                    // A repeated success response replaces the tabs and their listener.
                    activity.tabLayoutNew.removeAllTabs()
                    activity.tabLayoutNew.clearOnTabSelectedListeners()
                    val infoTab = activity.tabLayoutNew.newTab()
                    infoTab.setText(activity.translations.product_detail_info_tab)
                    activity.tabLayoutNew.addTab(infoTab)
                    val returnConditionTab = activity.tabLayoutNew.newTab()
                    returnConditionTab.setText(activity.translations.product_detail_return_condition_tab)
                    activity.tabLayoutNew.addTab(returnConditionTab)
                    // The listener is attached before the delayed selection below, so that
                    // selection reaches it.
                    activity.tabLayoutNew.addOnTabSelectedListener(
                        ProductDetailTabSelectedListener(activity)
                    )
                    activity.tab1.visibility = View.VISIBLE
                    activity.tab2.visibility = View.VISIBLE
                    // Posted to the main looper and run 500 ms later, after this handler has
                    // already returned.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.tabLayoutNew.getTabAt(0)?.select()
                    }, 500L)
                    activity.deliveryDatesTitleTextView?.text =
                        activity.translations.product_detail_estimated_date_text
                    // When delivery dates are missing, the value text is not set and keeps
                    // whatever it showed before.
                    activity.product?.delivery_dates?.delivery_dates_attributes?.let {
                        activity.deliveryDatesValueTextView?.text = it.date_start + " - " + it.date_end
                    }
                    activity.productDetailsTitleTextView?.text =
                        activity.translations.product_detail_detail_text
                    activity.modelMeasurementsTextView?.text =
                        activity.translations.product_detail_description_text
                    activity.explanationTitleTextView?.text =
                        activity.translations.common_description_text
                    activity.product?.let {
                        activity.returnPolicyTitleTextView?.text = it.return_rules?.title
                        activity.returnPolicyValueTextView?.text = it.return_rules?.description
                    }
                    activity.attributes.clear()
                    activity.product?.attributes?.let {
                        if (it.isNotEmpty()) activity.attributes.addAll(it)
                    }
                    // A new adapter is built on every success; the binding registered under
                    // AttributeResponse tells it to inflate item_product_detail and fill it with
                    // BindAttribute for each attribute.
                    val attributeAdapter = ItemAdapter(activity.attributes)
                    val binding = AdapterItemBinding<AttributeBindingBase>(R.layout.item_product_detail)
                    binding.binder = BindAttribute
                    attributeAdapter.bindings[AttributeResponse::class.java] = binding
                    val productDetailsRecyclerView =
                        activity.productDetailsRecyclerView
                    productDetailsRecyclerView.adapter =
                        attributeAdapter
                    activity.modelSizes.clear()
                    activity.product?.model_sizes?.model_sizes_attributes?.let {
                        if (it.isNotEmpty()) activity.modelSizes.addAll(it)
                    }
                    // Same pattern as the attribute list: model sizes use item_model_measurements
                    // filled by BindModelSizes.
                    val adapter = ItemAdapter(activity.modelSizes)
                    val adapterItemBinding = AdapterItemBinding<ModelSizeItemBindingBase>(R.layout.item_model_measurements)
                    adapterItemBinding.binder = BindModelSizes
                    adapter.bindings[ModelSizesAttributeResponse::class.java] = adapterItemBinding
                    val modelMeasurementsRecyclerView =
                        activity.modelMeasurementsRecyclerView
                    modelMeasurementsRecyclerView.adapter =
                        adapter
                    // Row direction with wrapping lays the model sizes out left to right and
                    // starts a new line when a row is full.
                    val manager = FlexboxLayoutManager(activity)
                    manager.flexDirection = FlexDirection.ROW
                    manager.flexWrap = FlexWrap.WRAP
                    activity.modelMeasurementsRecyclerView.layoutManager = manager
                    var colorName = ""
                    var description = ""
                    // Example: attribute values described as "Cotton" and "Blue" with product
                    // description "Soft" give "Cotton Blue \n\nSoft"; values with empty
                    // descriptions are skipped, and with none the text starts with the two line
                    // breaks.
                    if (null != product.attributes) {
                        for (attribute in product.attributes) {
                            for (attributeValue in attribute.attribute_values) {
                                if (attributeValue.description.isNotEmpty()) {
                                    description += attributeValue.description + " "
                                }
                            }
                        }
                    }
                    description += "\n\n" + (activity.product?.description ?: "")
                    activity.explanationValueTextView?.text = description
                    // Queued on the view's message queue, so the jump back to the top runs after
                    // this call has finished instead of during it.
                    activity.scrollView?.post(Runnable {
                        activity.scrollView.scrollTo(0, 0)
                    })
                    // Tracking is wrapped so that a failure while computing values or sending
                    // events is only logged, and the screen updates above stay in place. Stock
                    // rate example: 4 options with 3 in stock give 0.75. With no options, the
                    // divisor falls back to 1 and the rate is 0.0.
                    try {
                        // share of the size options that are still in stock
                        val stockRate =
                            (product.options?.option_values?.filter { it.quantity > 0 }?.size
                                ?: 0).toFloat() / (product.options?.option_values?.size?.takeIf { it > 0 }
                                ?: 1.0f).toFloat()
                        // colorName joins the first value name of each attribute that has values,
                        // with no separator: first values "Red" and "M" give "RedM".
                        if (null != product.attributes) {
                            for (attribute in product.attributes) {
                                if (!attribute.attribute_values.isNullOrEmpty()) {
                                    colorName += attribute.attribute_values[0]
                                        .attribute_value_name
                                }
                            }
                        }
                        // Both cart calls get identical arguments. Nullable ids and names go
                        // through toString, so a null becomes the text "null", while missing
                        // numbers and flags become 0, 0.0 or false.
                        CartStore.trackDetail(
                            product.title.toString(),
                            product.name.toString(),
                            product.product_id.toString(),
                            product.price_float ?: 0.0,
                            product.brand_id.toString(),
                            product.default_category_id.toString(),
                            product.variety_name.toString(),
                            product.instock ?: false,
                            stockRate.toString(),
                            product.quantity ?: 0,
                            product.discount ?: 0,
                            product.ga_cart_discount ?: 0,
                            product.manufacturer_id ?: 0,
                            colorName
                        )
                        CartStore.trackCart(
                            product.title.toString(),
                            product.name.toString(),
                            product.product_id.toString(),
                            product.price_float ?: 0.0,
                            product.brand_id.toString(),
                            product.default_category_id.toString(),
                            product.variety_name.toString(),
                            product.instock ?: false,
                            stockRate.toString(),
                            product.quantity ?: 0,
                            product.discount ?: 0,
                            product.ga_cart_discount ?: 0,
                            product.manufacturer_id ?: 0,
                            colorName
                        )
                        // Receives the raw option list, which may be null when the product has no
                        // options.
                        CollectorTracker.trackProductDetail(
                            product.product_id.toString(),
                            stockRate.toString(),
                            product.options?.option_values
                        )
                    } catch (ex: java.lang.Exception) {
                        LogUtils.e(ex)
                    }
                } else {
                    // Reached when data is null or isSuccess is false. Since the dialog cannot be
                    // cancelled, the button is the only way out, and its click callback finishes
                    // the activity.
                    val dialog = MaterialDialog(activity)
                    dialog.title(text = "Product Detail")
                    dialog.message(text = "Item Response is null")
                    dialog.cancelable(false)
                    dialog.positiveButton(R.string.okay)
                    dialog.positiveButton(click = {
                        activity.finish()
                    })
                    dialog.show()
                }
            }
        }
    }
}

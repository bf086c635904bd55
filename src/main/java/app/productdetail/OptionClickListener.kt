package app.productdetail

import app.adapter.BindingViewHolder
import app.tracking.TrackingBase
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * Holds the row holder together with the activity, so a click can be tied back to the option row
 * it came from.
 */
class OptionClickListener(
    private val holder: BindingViewHolder<*>,
    private val activity: ProductDetailActivity
) : TrackingBase() {

}

/*
 * Handles a click on the product detail screen, chosen by actionId: 0 adds the current product to
 * the cart, and any other value scrolls the page by a distance computed from the colour options
 * list.
 */
package app.productdetail;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;

public final class ProductDetailClickListener implements View.OnClickListener {

    public final int actionId;
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ProductDetailActivity activity = this.activity;
                // The pending-option flag is cleared first, so validateAndAddToCart always runs
                // with it false.
                activity.pendingOptionSelect = false;
                activity.validateAndAddToCart();
                return;
            default:
                ProductDetailActivity activity2 = this.activity;
                // The target offset is the gap between the scroll view's height and the colour
                // list's bottom edge, taken as an absolute value: height 1800 and bottom 600 give
                // 1200, while bottom 2000 gives 200.
                int abs = Math.abs(((ScrollView) activity2.findCachedView(R.id.scrollView)).getHeight() - ((RecyclerView) activity2.findCachedView(R.id.colorOptionsRecyclerView)).getBottom());
                com.blankj.utilcode.util.LogUtils.d("SCROLL_SIZE", abs);
                ScrollView scrollView = (ScrollView) activity2.findCachedView(R.id.scrollView);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, abs);
                    return;
                }
                return;
        }
    }
}

/*
 * Routes a view click to one of three actions picked by kind. Kind 0 leaves search and follows an
 * insight's link from MainActivity. Kind 1 reloads the product detail view model and closes a
 * dialog. Any other kind passes the clicked banner item to its holder's item callback. The
 * constructor stores target and payload as plain Objects and onClick casts them, so each kind must
 * be built with the matching pair or the click throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.sefamerve.MainActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.InsightResponse;
import com.app.sefamerve.fragment.productlist.ProductListModel;

import com.blankj.utilcode.util.KeyboardUtils;
import app.productlist.ProductBannerViewHolder;
import app.helper.ViewHelper;

// Click handler whose target and payload depend on kind.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; any other value, such as 2 or -1, takes the banner
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) target;
                    InsightResponse model = (InsightResponse) payload;
                    // Search is cleared, the back stack popped and the keyboard hidden before the
                    // link is followed, and the clicked view's id is passed to handleLinkClick.
                    activity.clearSearch();
                    activity.getNavController().popBackStack();
                    KeyboardUtils.hideSoftInput(activity);
                    ViewHelper.handleLinkClick(model.getRest_link(), activity, view.getId());
                    return;
                }
            case 1:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) target;
                    MaterialDialog dialog = (MaterialDialog) payload;
                    activity.getViewModel().reload();
                    dialog.dismiss();
                    return;
                }
            // Any other kind expects a ProductBannerViewHolder and a ProductListModel.
            default:
                {
                    ProductBannerViewHolder holder = (ProductBannerViewHolder) target;
                    ProductListModel model = (ProductListModel) payload;
                    kotlin.jvm.functions.Function3<Integer, ProductListModel, View, kotlin.Unit> onItemClick = holder.getOnItemClick();
                    // The holder's current index is read at click time, not when the listener was
                    // built, and is passed with the bound model and the clicked view in the
                    // Function3's order.
                    Integer position = holder.getItemIndex();
                    onItemClick.invoke(position, model, view);
                    return;
                }
        }
    }
}

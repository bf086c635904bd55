/*
 * Routes a click to one of three handlers by actionId: 0 scrolls the product page to the body size
 * area, 1 applies the favourites filter, and any other value runs guest login.
 */
package app.productdetail;

import android.view.View;

import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;

public final class ForwardingClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object obj;

    public ForwardingClickListener(Object obj, int actionId) {
        this.actionId = actionId;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        // obj is cast to the type each branch expects, so the caller must pair each id with a
        // matching object or the cast throws ClassCastException.
        switch (this.actionId) {
            case 0:
                ProductDetailActivity detailActivity = (ProductDetailActivity) this.obj;
                detailActivity.scrollToBodySize();
                return;
            case 1:
                FavoritesFragment.onApplyFilterClick((FavoritesFragment) this.obj, view);
                return;
            default:
                LoginFragment.onGuestLoginClick((LoginFragment) this.obj, view);
                return;
        }
    }
}

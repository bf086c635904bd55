/*
 * LiveData observer that forwards each value according to kind. Kinds 0 to 3, and any kind not
 * listed, call the stored Function1 directly. Kinds 4, 5 and 6 hand the callback and value to
 * static handlers in FavoritesFragment, LoginFragment and ProductListFragment.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import kotlin.jvm.functions.Function1;

// Hands each observed value to the callback or screen handler chosen by kind.
public final class RouteObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public RouteObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // For example kind 6 goes through ProductListFragment.dispatchFilterUpdate, while kind 7
        // reaches default and invokes the callback itself.
        switch (kind) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                FavoritesFragment.observeFilters(callback, obj);
                return;
            case 5:
                LoginFragment.invokeRouteObserverCallback(callback, obj);
                return;
            case 6:
                ProductListFragment.dispatchFilterUpdate(callback, obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }
}

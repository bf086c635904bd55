/*
 * LiveData observer that forwards each value according to kind. Kinds 0 to 3 call the stored
 * Function1 directly. Kind 4 goes to LoginFragment's init handler, and any other kind to
 * ProductListFragment's sort handler.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import kotlin.jvm.functions.Function1;

// Hands each observed value to the callback or screen handler chosen by kind.
public final class WebRouteObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public WebRouteObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 5, or an unknown value such as -1, ends in ProductListFragment.dispatchSortUpdate,
        // not in the callback.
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
                LoginFragment.invokeInitObserver(callback, obj);
                return;
            default:
                ProductListFragment.dispatchSortUpdate(callback, obj);
                return;
        }
    }
}

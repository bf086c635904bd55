/*
 * LiveData observer that forwards each value according to kind. Kinds 0 to 2 call the stored
 * Function1 directly. Kind 3 goes to FavoritesFragment's sort handler, kind 4 to LoginFragment's
 * handler, and any other kind to RegisterFragment.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;
import kotlin.jvm.functions.Function1;

// Hands each observed value to the callback or screen handler chosen by kind.
public final class ScreenObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ScreenObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Default goes to a screen handler here, so an unexpected kind such as 9 reaches
        // RegisterFragment rather than the callback.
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
                FavoritesFragment.observeSort(callback, obj);
                return;
            case 4:
                LoginFragment.invokeLoginObserver(callback, obj);
                return;
            default:
                RegisterFragment.invokeScreenObserverCallback(callback, obj);
                return;
        }
    }
}

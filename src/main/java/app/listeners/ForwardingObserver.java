/*
 * LiveData observer that forwards each value according to kind. Kinds 0 to 3 call the stored
 * Function1 directly. Kinds 4 and 5 hand the callback and value to static handlers in
 * DiscoverFragment and MyAccountFragment, and any other kind goes to RegisterFragment's handler.
 * The kind is fixed at construction, so one class serves several observers.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.app.sefamerve.fragment.discover.DiscoverFragment;
import com.app.sefamerve.fragment.myaccount.MyAccountFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;
import kotlin.jvm.functions.Function1;

// Hands each observed value to the callback or screen handler chosen by kind.
public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ForwardingObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 3 behave the same; an unknown value such as 7 goes to RegisterFragment, not
        // to the callback.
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
                DiscoverFragment.invokeObserver(callback, obj);
                return;
            case 5:
                MyAccountFragment.observeLogoutResult(callback, obj);
                return;
            default:
                RegisterFragment.invokeForwardingObserverCallback(callback, obj);
                return;
        }
    }
}

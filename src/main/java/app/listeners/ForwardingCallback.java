package app.listeners;

import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;
import kotlin.jvm.functions.Function1;
import androidx.core.util.Consumer;
import com.google.android.gms.tasks.OnSuccessListener;

// Hands each received value to the callback or screen handler chosen by kind.
public final class ForwardingCallback implements Consumer, OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    /**
     * The kind only affects onSuccess(). accept() always forwards to the callback.
     */
    public ForwardingCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only kind 1 goes to the login handler. Every other kind, including 0, goes to the
        // register handler.
        switch (kind) {
            case 1:
                LoginFragment.invokeViewCreatedCallback(callback, obj);
                return;
            default:
                RegisterFragment.invokeOnViewCreated(callback, obj);
                return;
        }
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;

/**
 * Binds the login and register screen, whose container holds the login or register fragment.
 */
public final class LoginAndRegisterBinding extends SimpleBindingBase {

    /**
     * Slot 1 is the only mapped view. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The container becomes slot 1, as the constructor's slot count of 2 expects.
        viewIdMap.put(R.id.container, 1);
    }

    public LoginAndRegisterBinding(final View root) {
        // 2 slots: the root plus 1 mapped view.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private LoginAndRegisterBinding(final View root, final Object[] os) {
        super(root);
        // the views are only type-checked
        FrameLayout container = (FrameLayout) os[1];
        ((ConstraintLayout) os[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        // Requested after the flag is set, so the scheduled pass sees pending work.
        requestRebind();
    }
}

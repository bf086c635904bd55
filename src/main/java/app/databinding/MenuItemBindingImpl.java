/*
 * Concrete binding for a menu row. The constructor finds the ConstraintLayout root and the title
 * view, passes the title to MenuItemBindingBase, tags the root with this binding and schedules a
 * first bind. setVariable stores variable 2 as menuItem, and executeBindings resets dirtyFlags to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.MenuItemResponse;

public final class MenuItemBindingImpl extends MenuItemBindingBase {
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.titleTextView, 1);
    }

    public MenuItemBindingImpl(final View view) {
        // Slot 0 holds the root and slot 1 the view with id titleTextView.
        Object[] os = ViewDataBinding.mapBindings(null, view, 2, null, indexByViewId);
        super(view, (TextView) os[1]);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding stale again before scheduling a rebind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No fields are observed.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;
        if (2 == variableId) {
            // A value that is not a MenuItemResponse throws ClassCastException.
            menuItem = (MenuItemResponse) variable;
        } else {
            // Any id other than 2 is rejected.
            isSet = false;
        }
        return isSet;
    }
}

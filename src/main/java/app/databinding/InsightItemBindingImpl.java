/*
 * Concrete binding for an insight row. The constructor finds the root and the text view by id,
 * gives them to InsightItemBindingBase, tags the root with this binding and requests a first bind.
 * setVariable stores variable 2 in insightResponse, and executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.InsightResponse;

public final class InsightItemBindingImpl extends InsightItemBindingBase {
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        // The view with id textView becomes slot 1, which is the base class's titleView.
        sparseIntArray.put(R.id.textView, 1);
    }

    public InsightItemBindingImpl(final View view) {
        Object[] os = ViewDataBinding.mapBindings(null, view, 2, null, indexByViewId);
        super(view, (ConstraintLayout) os[0], (TextView) os[1]);
        synchronized (this) {
            // Marks a pending bind; executeBindings clears it to 0.
            this.dirtyFlags = 2;
        }
        this.rootLayout.setTag(null);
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
            // Any set bit counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Returning false tells ViewDataBinding that no rebind is needed for the change.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;
        if (2 == variableId) {
            // Throws ClassCastException for a value that is not an InsightResponse; null clears
            // the field.
            insightResponse = (InsightResponse) variable;
        } else {
            isSet = false;
        }
        return isSet;
    }
}

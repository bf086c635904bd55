/*
 * Concrete binding for a model-size row. The constructor maps the root and the two text views by
 * id, hands them to ModelSizeItemBindingBase, tags the root and asks for a first bind. Variable 2
 * is stored as modelSizesResponse, and executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ModelSizesAttributeResponse;

public final class ModelSizeItemBindingImpl extends ModelSizeItemBindingBase {
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.titleTextView, 1);
        // The two ids map to slots 1 and 2, which the constructor passes as titleView and
        // valueView in that order.
        sparseIntArray.put(R.id.valueTextView, 2);
    }

    public ModelSizeItemBindingImpl(final View view) {
        // Three slots in all; slot 0 is the root LinearLayout.
        Object[] os = ViewDataBinding.mapBindings(null, view, 3, null, indexByViewId);
        super(view, (LinearLayout) os[0], (TextView) os[1], (TextView) os[2]);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.rootLayout.setTag(null);
        // After this call, DataBindingUtil.getBinding on the root view returns this binding.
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
            // Resets dirtyFlags to the pending value the constructor sets.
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
            // Null is accepted; any other type throws ClassCastException.
            modelSizesResponse = (ModelSizesAttributeResponse) variable;
        } else {
            isSet = false;
        }
        return isSet;
    }
}

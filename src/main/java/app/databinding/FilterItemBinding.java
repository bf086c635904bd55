package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.FilterItemResponse;

/**
 * Binds one sort row: the selection mark in nameTextView and the option in valueTextView.
 */
public final class FilterItemBinding extends FilterItemBindingBase {

    /**
     * Slots 1 to 2 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.nameTextView, 1);
        viewIdMap.put(R.id.valueTextView, 2);
    }

    /**
     * Starts with every bit set; the constructor replaces it with 2 before its first rebind
     * request.
     */
    public long dirtyFlags = -1;

    public FilterItemBinding(final View root) {
        // 3 slots: the root plus 2 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private FilterItemBinding(final View root, final Object[] os) {
        // Slots 1 and 2 become nameTextView and valueTextView; a layout with other view types
        // there throws ClassCastException.
        super(root, (TextView) os[1], (TextView) os[2]);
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

    /**
     * No values are written to the views; a rebind only resets the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears all flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending while any bit is set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The same value the constructor writes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // No fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 2 is taken; any other id returns false and stores nothing.
        if (2 == variableId) {
            // A wrong type throws ClassCastException; null is stored as null.
            filterItem = (FilterItemResponse) variable;
            return true;
        }
        return false;
    }
}

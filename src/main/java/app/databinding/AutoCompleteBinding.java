/*
 * Binds a layout with a status view and a RecyclerView. Construction maps the views by id, keeps
 * the status view as rootLayout, attaches this binding to the root and schedules a rebind.
 * dirtyFlags is read and written under the instance lock and stays non-zero until
 * executeBindings() clears it; invalidateAll() sets it again. setVariable accepts only id 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import autocomplete.AutoCompleteModel;

public final class AutoCompleteBinding extends RootLayoutBindingBase {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so two
     * ids need 3 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.statusView, 1);
        viewIdMap.put(R.id.autoCompleteFragmentRecyclerView, 2);
    }


    /**
     * -1 sets all 64 bits, so a rebind reads as pending even before the constructor narrows the
     * value to 2.
     */
    public long dirtyFlags = -1;

    public AutoCompleteBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private AutoCompleteBinding(final View root, final Object[] os) {
        // statusView (slot 1) is what the base stores as rootLayout; a view there that is not a
        // ConstraintLayout throws ClassCastException.
        super(root, (ConstraintLayout) os[1]);
        // only type-checked
        RecyclerView autoCompleteFragmentRecyclerView = (RecyclerView) os[2];
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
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
        boolean variableSet = true;
        switch(variableId) {
            case 2:
                AutoCompleteModel autoCompleteModel = (AutoCompleteModel) variable;
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
}

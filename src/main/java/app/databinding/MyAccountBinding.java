/*
 * Binds the account screen layout, hands its progress bar to the base class as contentView and
 * casts the list and version views by type. After construction flag 0x2 is set, executeBindings()
 * zeroes it, and setVariable() accepts id 2 without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.myaccount.MyAccountViewModel;

import com.app.sefamerve.R;

public final class MyAccountBinding extends SingleViewBinding  {

    /**
     * Ids map to slots 1 to 3; slot 0 is the root, so mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.myAccountRecyclerView, 1);
        viewIndexMap.put(R.id.versionTextView, 2);
        viewIndexMap.put(R.id.progressBar, 3);
    }

    public MyAccountBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndexMap));
    }
    private MyAccountBinding(android.view.View root, Object[] ignore) {
        // Slot 3, progressBar, becomes SingleViewBinding.contentView; the recycler view and
        // version text stay as locals.
        super(root,
        (android.widget.ProgressBar) ignore[3]);
        final androidx.recyclerview.widget.RecyclerView recyclerView1 = (androidx.recyclerview.widget.RecyclerView) ignore[1];
        final android.widget.TextView textView1 = (android.widget.TextView) ignore[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) ignore[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones field initializer, which runs right after super() returns.
        synchronized(this) {
            // Only bit 0x2 stays dirty until executeBindings() runs.
            mDirtyFlags = 0x2L;
        }
        // requests a rebind
        requestRebind();
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // no observed fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // variable id 2 is only checked for its type
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Null passes this cast; any other type throws ClassCastException.
            MyAccountViewModel viewModel = (MyAccountViewModel) variable;
        }
        else {
            // Unknown ids return false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

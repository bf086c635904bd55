/*
 * Binds the no-service screen: the root ConstraintLayout goes to the base class, and the
 * guideline, title and button slots are only cast to check their types. Construction sets flag 0x2
 * and requests a rebind, executeBindings() later zeroes the flags, and updateUi() does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import servicestatus.NoServiceViewModel;

import com.app.sefamerve.R;

public final class NoServiceBinding extends NoServiceBaseBinding  {

    /**
     * Slots 1 to 3 hold the guideline, title and button; slot 0 is the root, hence 4 in
     * mapBindings.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.centerGuideline, 1);
        viewIndexMap.put(R.id.noServiceTitleTextView, 2);
        viewIndexMap.put(R.id.noServiceButton, 3);
    }

    public NoServiceBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndexMap));
    }
    private NoServiceBinding(android.view.View root, Object[] ignore) {
        super(root
        , (androidx.constraintlayout.widget.ConstraintLayout) ignore[0]
        );
        final androidx.constraintlayout.widget.Guideline guideline1 = (androidx.constraintlayout.widget.Guideline) ignore[1];
        // Slot 3, noServiceButton, is cast to TextView, so any TextView subclass such as Button
        // passes the cast.
        final android.widget.TextView textView1 = (android.widget.TextView) ignore[3];
        final android.widget.TextView textView2 = (android.widget.TextView) ignore[2];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones initializer and leaves only bit 0x2 set, so
            // hasPendingBindings() returns true until executeBindings() runs.
            mDirtyFlags = 0x2L;
        }
        // requests a rebind
        requestRebind();
    }
    /**
     * The empty body means calls through NoServiceBaseBinding change no view.
     */
    @Override
    public void updateUi() {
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
            // Null passes, another type throws ClassCastException, and the reference is not kept.
            NoServiceViewModel viewModel = (NoServiceViewModel) variable;
        }
        else {
            // Ids other than 2 report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout of five named views plus a ConstraintLayout root. The constructor maps six slots
 * and passes the button, the pushToken text view, the root and the testTextView text view to
 * TestBindingBase. Pending state lives in dirtyFlags, which uses 1 rather than 2 as its pending
 * value. setVariable reports every id as set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;

public final class TestBindingImpl extends TestBindingBase {
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.testTextView, 1);
        sparseIntArray.put(R.id.pushToken, 2);
        sparseIntArray.put(R.id.hardware, 3);
        sparseIntArray.put(R.id.editext, 4);
        sparseIntArray.put(R.id.button, 5);
    }

    public TestBindingImpl(final View view) {
        // Six slots: the root at 0, then testTextView, pushToken, hardware, editext and button at
        // 1 to 5.
        Object[] os = ViewDataBinding.mapBindings(null, view, 6, null, indexByViewId);
        Button button = (Button) os[5];

        EditText editText = (EditText) os[4];

        TextView hardware = (TextView) os[3];
        // The argument order differs from the slot order: button (5), pushToken (2), root (0),
        // testTextView (1).
        super(view, button, (TextView) os[2], (ConstraintLayout) os[0], (TextView) os[1]);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            this.dirtyFlags = 1;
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
        // Returns true without checking variableId, so no id is ever reported as missing.
        return true;
    }
}

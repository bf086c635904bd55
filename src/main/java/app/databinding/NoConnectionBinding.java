package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.noconnection.NoConnectionViewModel;

import com.app.sefamerve.R;

/**
 * Binds the no connection screen: slot 0 is the root, 1 the image and 2 the retry button.
 */
public final class NoConnectionBinding extends ImageConstraintBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imgNoConnection, 1);
        viewIndexMap.put(R.id.tryAgainButton, 2);
    }

    public NoConnectionBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIndexMap));
    }
    private NoConnectionBinding(android.view.View root, Object[] ignore) {
        super(root
        , (android.widget.ImageView) ignore[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) ignore[0]
        );
        // The button is cast only to check its type and is then dropped.
        final android.widget.Button button1 = (android.widget.Button) ignore[2];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Leaves only bit 0x2 set, so hasPendingBindings() stays true until executeBindings()
            // clears it.
            mDirtyFlags = 0x2L;
        }
        // requests a rebind
        requestRebind();
    }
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
            // A wrong type throws here, but the model is discarded, so setting it has no lasting
            // effect.
            NoConnectionViewModel viewModel = (NoConnectionViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

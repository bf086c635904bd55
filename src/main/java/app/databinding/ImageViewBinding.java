package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import discoverscreen.DiscoverBannerModel;

import com.app.sefamerve.R;

/**
 * Binds one banner image: slot 0 is the root ConstraintLayout and slot 1 the image.
 */
public final class ImageViewBinding extends ImageModelBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imageView, 1);
    }

    public ImageViewBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIndexMap));
    }
    private ImageViewBinding(android.view.View root, Object[] ignore) {
        super(root
        , (android.widget.ImageView) ignore[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) ignore[0]
        );
        this.rootLayout.setTag(null);
        // Root tag links the view back to this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // After construction only bit 0x2 stays dirty until executeBindings() resets it.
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

    // variable id 2 holds the item model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Stores the banner model in the base's public field; a null variable clears it.
            this.itemModel = (DiscoverBannerModel) variable;
        }
        else {
            // Other ids are reported as not taken.
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

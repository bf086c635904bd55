package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ImageResponse;

/**
 * Binds one page of the product image slider, plus the bound image.
 */
public final class ProductImageItemBinding extends SimpleBindingBase {

    /**
     * Slot 1 is the only mapped view. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageView, 1);
    }

    /**
     * Set once from slot 1 in the constructor.
     */
    public final ImageView imageView;

    // values
    public ImageResponse image;

    public ProductImageItemBinding(final View root) {
        // 2 slots: the root plus 1 mapped view.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private ProductImageItemBinding(final View root, final Object[] os) {
        super(root);
        // A layout whose imageView is not an ImageView throws ClassCastException here.
        this.imageView = (ImageView) os[1];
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

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 2 is taken; any other id returns false and leaves image unchanged.
        if (2 == variableId) {
            // A wrong type throws ClassCastException; null is stored as null.
            image = (ImageResponse) variable;
            return true;
        }
        return false;
    }
}

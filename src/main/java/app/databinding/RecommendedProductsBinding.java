/*
 * Binds the recommended products section: the recycler view, title text and root layout go to
 * RelatedProductsBinding, and setVariable() stores id 2 into relatedProducts. Construction leaves
 * flag 0x2 set and requests a rebind, and executeBindings() zeroes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.RelatedProductResponseList;

public final class RecommendedProductsBinding extends RelatedProductsBinding  {

    /**
     * Text view is in slot 1, recycler view in slot 2 and the root in slot 0, so mapBindings gets
     * 3.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.recommendedProductsTextView, 1);
        viewIndexMap.put(R.id.recommendedProductsRecyclerView, 2);
    }

    public RecommendedProductsBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIndexMap));
    }
    private RecommendedProductsBinding(android.view.View root, Object[] ignore) {
        // Arguments follow the base constructor's order, recycler view then text view, not slot
        // order, so ignore[2] comes before ignore[1].
        super(root,
        (androidx.recyclerview.widget.RecyclerView) ignore[2],
        (android.widget.TextView) ignore[1],
        (androidx.constraintlayout.widget.ConstraintLayout) ignore[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initializer so only bit 0x2 is pending.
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

    // variable id 2 holds the related products
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Null is accepted and clears relatedProducts, and a different type throws
            // ClassCastException; the assignment sets no dirty flag.
            this.relatedProducts = (RelatedProductResponseList) variable;
        }
        else {
            // Ids other than 2 return false.
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

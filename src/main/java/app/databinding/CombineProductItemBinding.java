package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ProductCombineModel;

/**
 * Binds one product page of a combine: its image, title, prices, sizes and add-to-cart button,
 * plus the bound product.
 */
public final class CombineProductItemBinding extends SimpleBindingBase {

    /**
     * Slots 1 to 6 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Index 1 feeds productImageView and index 6 feeds addToCartButton. Reordering these puts
        // breaks the casts below.
        viewIdMap.put(R.id.productImageView, 1);
        viewIdMap.put(R.id.titleTextView, 2);
        viewIdMap.put(R.id.priceMarketTextView, 3);
        viewIdMap.put(R.id.priceTextView, 4);
        viewIdMap.put(R.id.sizesRecyclerView, 5);
        viewIdMap.put(R.id.addToCartButton, 6);
    }

    public final ImageView productImageView;

    public final TextView titleTextView;

    public final TextView priceMarketTextView;

    public final TextView priceTextView;

    public final RecyclerView sizesRecyclerView;

    public final Button addToCartButton;

    // values
    public ProductCombineModel product;

    /**
     * A view of the wrong type in the layout makes a cast below throw ClassCastException.
     */
    public CombineProductItemBinding(final View root) {
        // 7 slots: the root plus 6 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private CombineProductItemBinding(final View root, final Object[] os) {
        super(root);
        // These views are kept in public fields, so callers can reach them without looking them up
        // by id.
        this.productImageView = (ImageView) os[1];
        this.titleTextView = (TextView) os[2];
        this.priceMarketTextView = (TextView) os[3];
        this.priceTextView = (TextView) os[4];
        this.sizesRecyclerView = (RecyclerView) os[5];
        this.addToCartButton = (Button) os[6];
        ((ConstraintLayout) os[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 2 is accepted. Any other id returns false and leaves product unchanged.
        if (2 == variableId) {
            // A wrong type throws ClassCastException; null is stored as null.
            product = (ProductCombineModel) variable;
            return true;
        }
        return false;
    }
}

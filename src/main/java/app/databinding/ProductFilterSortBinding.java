/*
 * Binds the product list screen with its filter and sort controls: fourteen ids map to slots 1 to
 * 14, the root ConstraintLayout at slot 0 goes to the base class, and every other slot is cast to
 * its view type. After construction flag 0x2 is set and a rebind is requested; executeBindings()
 * zeroes the flags, invalidateAll() restores 0x2, and setVariable() accepts id 2 without keeping
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.productlist.ProductListViewModel;

import com.app.sefamerve.R;

public final class ProductFilterSortBinding extends ProductFilterBindingBase  {

    /**
     * Fourteen entries in slots 1 to 14, plus the root at slot 0, give the 15 passed to
     * mapBindings; a new id would need slot 15 and a count of 16.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.optionsGroup, 1);
        viewIndexMap.put(R.id.filterButton, 2);
        viewIndexMap.put(R.id.filterImageView, 3);
        viewIndexMap.put(R.id.filterButtonTextView, 4);
        viewIndexMap.put(R.id.sortButton, 5);
        viewIndexMap.put(R.id.sortImageView, 6);
        viewIndexMap.put(R.id.sortButtonTextView, 7);
        viewIndexMap.put(R.id.productListRecyclerView, 8);
        viewIndexMap.put(R.id.emptyLayout, 9);
        viewIndexMap.put(R.id.filterAndSortLayout, 10);
        viewIndexMap.put(R.id.filtersExpandableListView, 11);
        viewIndexMap.put(R.id.sortListRecyclerView, 12);
        viewIndexMap.put(R.id.applyButton, 13);
        viewIndexMap.put(R.id.progressBar, 14);
    }

    public ProductFilterSortBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIndexMap));
    }
    /**
     * Example: R.id.applyButton maps to 13, so ignore[13] is cast to Button below.
     */
    private ProductFilterSortBinding(android.view.View root, Object[] ignore) {
        super(root,
        (androidx.constraintlayout.widget.ConstraintLayout) ignore[0]);
        final android.widget.Button button1 = (android.widget.Button) ignore[13];
        final android.widget.TextView textView1 = (android.widget.TextView) ignore[9];
        final android.widget.RelativeLayout relativeLayout1 = (android.widget.RelativeLayout) ignore[10];
        // filterButton and sortButton, in slots 2 and 5, are LinearLayouts, not Button widgets; a
        // type change in the layout throws ClassCastException here.
        final android.widget.LinearLayout linearLayout1 = (android.widget.LinearLayout) ignore[2];
        final android.widget.TextView textView2 = (android.widget.TextView) ignore[4];
        final android.widget.ImageView imageView1 = (android.widget.ImageView) ignore[3];
        final android.widget.ExpandableListView expandableListView1 = (android.widget.ExpandableListView) ignore[11];
        // Slot 1, optionsGroup, is a ConstraintLayout Group.
        final androidx.constraintlayout.widget.Group group1 = (androidx.constraintlayout.widget.Group) ignore[1];
        final androidx.recyclerview.widget.RecyclerView recyclerView1 = (androidx.recyclerview.widget.RecyclerView) ignore[8];
        final android.widget.ProgressBar progressBar1 = (android.widget.ProgressBar) ignore[14];
        final android.widget.LinearLayout linearLayout2 = (android.widget.LinearLayout) ignore[5];
        final android.widget.TextView textView3 = (android.widget.TextView) ignore[7];
        final android.widget.ImageView imageView2 = (android.widget.ImageView) ignore[6];
        final androidx.recyclerview.widget.RecyclerView recyclerView2 = (androidx.recyclerview.widget.RecyclerView) ignore[12];
        // Clears the tag left on the root layout once mapping is done.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root under R.id.dataBinding so DataBindingUtil.getBinding()
        // can find it.
        root.setTag(R.id.dataBinding, this);
        // The field's all-ones initializer runs after super() and is overwritten here.
        synchronized(this) {
            // Only bit 0x2 stays set until executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        // requests a rebind
        requestRebind();
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        // Runs under the same lock as hasPendingBindings(), so the two never interleave on the
        // flags.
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
        // Resets to the construction value 0x2, not to all ones.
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
            // Null passes the cast; a wrong type throws ClassCastException.
            ProductListViewModel viewModel = (ProductListViewModel) variable;
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

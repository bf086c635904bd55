package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;

/**
 * Binds the combine list screen, which CombineListFragment reaches by id.
 */
public final class CombineListBinding extends SimpleBindingBase {

    /**
     * Slots 1 to 6 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The keys are view ids and the values are array indexes; the casts below must use the
        // same indexes.
        viewIdMap.put(R.id.filterButtonTextView, 1);
        viewIdMap.put(R.id.sortButtonTextView, 2);
        viewIdMap.put(R.id.combineListRecyclerView, 3);
        viewIdMap.put(R.id.emptyLayout, 4);
        viewIdMap.put(R.id.applyButton, 5);
        viewIdMap.put(R.id.progressBar, 6);
    }

    /**
     * A view of the wrong type in the layout makes a cast below throw ClassCastException.
     */
    public CombineListBinding(final View root) {
        // 7 slots: the root plus 6 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private CombineListBinding(final View root, final Object[] os) {
        super(root);
        // the views are only type-checked
        TextView filterButtonTextView = (TextView) os[1];
        TextView sortButtonTextView = (TextView) os[2];
        RecyclerView combineListRecyclerView = (RecyclerView) os[3];
        // The view with id emptyLayout must be a TextView, or this cast throws.
        TextView emptyLayout = (TextView) os[4];
        Button applyButton = (Button) os[5];
        ProgressBar progressBar = (ProgressBar) os[6];
        ((ConstraintLayout) os[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        // The rebind is requested here, not run immediately.
        requestRebind();
    }
}

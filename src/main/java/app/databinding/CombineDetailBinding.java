package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;

/**
 * Binds the combine detail screen: the scrolling header and the list of combine rows, which the
 * activity reaches by id.
 */
public final class CombineDetailBinding extends SimpleBindingBase {

    /**
     * Slots 1 to 5 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each key is a view id; each value is its index in the array that mapBindings fills.
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.mainImageView, 2);
        viewIdMap.put(R.id.titleTextView, 3);
        viewIdMap.put(R.id.descriptionTextView, 4);
        viewIdMap.put(R.id.combineDetailRecyclerView, 5);
    }

    /**
     * Throws ClassCastException if a view in the layout has a different type from its cast below.
     */
    public CombineDetailBinding(final View root) {
        // 6 slots: the root plus 5 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private CombineDetailBinding(final View root, final Object[] os) {
        super(root);
        // the views are only type-checked
        ScrollView scrollView = (ScrollView) os[1];
        ImageView mainImageView = (ImageView) os[2];
        TextView titleTextView = (TextView) os[3];
        TextView descriptionTextView = (TextView) os[4];
        RecyclerView combineDetailRecyclerView = (RecyclerView) os[5];
        ((ConstraintLayout) os[0]).setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) return it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }
}

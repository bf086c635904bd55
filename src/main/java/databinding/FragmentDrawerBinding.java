package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleBindingBase;
import com.app.sefamerve.R;

/**
 * Binds the drawer: its menu list and version text, which DrawerFragment reaches by id.
 */
public final class FragmentDrawerBinding extends SimpleBindingBase {

    /**
     * Slots 1 to 2 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers must stay 1 and 2 to fit the 3 slots passed to mapBindings; a new view
        // needs both changed.
        viewIdMap.put(R.id.drawerRecyclerView, 1);
        viewIdMap.put(R.id.versionTextView, 2);
    }

    public FragmentDrawerBinding(final View root) {
        // 3 slots: the root plus 2 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private FragmentDrawerBinding(final View root, final Object[] os) {
        super(root);
        // the views are only type-checked
        RecyclerView drawerRecyclerView = (RecyclerView) os[1];
        // A layout whose view has another type throws ClassCastException here.
        TextView versionTextView = (TextView) os[2];
        ((ConstraintLayout) os[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        // Schedules the first executeBindings pass for the flag just set.
        requestRebind();
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import discoverscreen.DiscoverBannerSliderModel;

import com.app.sefamerve.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the banner tabs layout: index 0 is the root ConstraintLayout and indexes 1 to 3 are the
 * title, slider pager and tab layout.
 */
public final class BannerTabsBinding extends BannerTabsBindingBase  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Each index here must match the cast applied to the same slot in the private constructor,
        // or construction throws ClassCastException.
        viewIndexMap.put(R.id.titleTextView, 1);
        viewIndexMap.put(R.id.bannerSliderViewPager, 2);
        viewIndexMap.put(R.id.tabLayout, 3);
    }

    public BannerTabsBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndexMap));
    }
    /**
     * The array holds one view per index, sized 4 for root plus three mapped views; its order
     * decides which view each base field receives.
     */
    private BannerTabsBinding(android.view.View root, Object[] ignore) {
        super(root,
        (ViewPager) ignore[2],
        (TabLayout) ignore[3],
        (TextView) ignore[1]);
        ((ConstraintLayout) ignore[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view reuse it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only bit 0x2 is set after construction, so hasPendingBindings() reports pending work
            // until executeBindings() clears it.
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

    // variable id 2 holds the slider model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable was not taken; a null
        // variable is stored as null.
        if (2 == variableId) {
            sliderModel = (DiscoverBannerSliderModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

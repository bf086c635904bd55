/*
 * Binds a layout with a ViewPager2 slider and a TabLayout, and stores the CombineModelResponse
 * passed to setVariable in the inherited combineResponse field. Construction finds the views by
 * id, passes them to CombineBindingBase, tags the root with this binding and schedules a rebind
 * under the shared dirty-flag lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.CombineModelResponse;
import com.google.android.material.tabs.TabLayout;

public final class CombineBinding extends CombineBindingBase {

	/**
	 * Slot 1 is the slider and slot 2 the tab layout; with the root at 0, mapBindings needs 3
	 * slots.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.combinesSliderViewPager2, 1); viewIdMap.put(R.id.tabLayout, 2); }

	public long dirtyFlags = -1;

	public CombineBinding(final View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
	}

	// os holds the views found under view, indexed as in viewIdMap; 0 is the root view
	private CombineBinding(final View view, final Object[] os) {
		// The base takes slider, root, tabs, so the slots are passed in the order 1, 0, 2.
		super(view, (ViewPager2) os[1], (ConstraintLayout) os[0], (TabLayout) os[2]);
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Written under the lock that executeBindings() and hasPendingBindings() share.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
    public final void executeBindings() {
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean hasPendingBindings() {
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		// Marks the binding dirty again.
		synchronized(this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 2:
				// The value is kept; anything but a CombineModelResponse throws
				// ClassCastException, and null is stored as null.
				this.combineResponse = (CombineModelResponse) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

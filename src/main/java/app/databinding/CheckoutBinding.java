/*
 * Binds a checkout layout's back and checkout buttons and its root ConstraintLayout, handing them
 * to CheckoutBindingBase in that order. Construction maps the views, clears the root's tag,
 * attaches this binding to the root and schedules a rebind; dirtyFlags stays non-zero until
 * executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.handlers.CheckoutModel;
import com.app.sefamerve.R;

public final class CheckoutBinding extends CheckoutBindingBase {

	/**
	 * Slot 1 is backButton and slot 2 is checkoutButton; slot 0 is the root, hence the 3 slots
	 * passed to mapBindings.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.backButton, 1); viewIdMap.put(R.id.checkoutButton, 2); }

	public long dirtyFlags = -1;

	public CheckoutBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private CheckoutBinding(final View root, final Object[] os) {
		// The argument order must match CheckoutBindingBase's constructor: back button, checkout
		// button, root.
		super(root, (Button) os[1], (Button) os[2], (ConstraintLayout) os[0]);
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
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
	public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			// Only id 2 is accepted; the cast throws ClassCastException for anything but a
			// CheckoutModel, and the value is not stored.
			case 2:
				CheckoutModel checkoutModel = (CheckoutModel) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

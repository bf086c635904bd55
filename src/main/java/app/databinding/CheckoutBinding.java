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
	 * The back button is at slot 1 and checkout at slot 2. Slot 0 is the root.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.ViewIds.backButton, 1); viewIdMap.put(R.ViewIds.checkoutButton, 2); }

	public long dirtyFlags = -1;

	public CheckoutBinding(final View root) {
		// 3 slots: the root plus two buttons.
		this(root, ViewDataBinding.f(null, root, 3, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private CheckoutBinding(final View root, final Object[] os) {
		// The root at slot 0 is passed last, to match the order of the base parameters.
		super(root, (Button) os[1], (Button) os[2], (ConstraintLayout) os[0]);
		this.rootLayout.setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
		synchronized(this) {
			// Written under the lock that a() and c() share.
			dirtyFlags = 2;
		}
		g();
	}
	@Override
    public final void a() {
			// Clears every pending flag.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean c() {
		// True while any flag bit is set.
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean h(final int analyte, final Object state) {
		boolean variableSet = true;
		switch(analyte) {
			case 2:
				CheckoutModel checkoutModel = (CheckoutModel) state;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

/*
 * Binds a layout holding one title TextView under a root ConstraintLayout, keeping only the root
 * as rootLayout. The constructor uses the five-argument RootLayoutBindingBase constructor, which
 * stores just contentView and rootLayout; the title view goes in as dummyView and is not kept.
 * Construction then follows the usual order: clear the tag, attach the binding, set dirtyFlags to
 * 2, requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.utils.ProductModel;

public final class ProductTitleBinding extends RootLayoutBindingBase {

	/**
	 * Slot 1 is the title; with the root at 0, mapBindings needs 2 slots.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.titleTextView, 1); }

	public long dirtyFlags = -1;

	public ProductTitleBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private ProductTitleBinding(final View root, final Object[] os) {
		super(null, root, 0, (ConstraintLayout) os[0], (TextView) os[1]);
		rootLayout.setTag(null);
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
			// Only id 2 is accepted; the ProductModel cast checks the type and the value is
			// dropped.
			case 2:
				ProductModel productModel = (ProductModel) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

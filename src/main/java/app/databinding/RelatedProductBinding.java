/*
 * Binds a related-product row: an image, a title, a market price and a price TextView under a root
 * ConstraintLayout. The constructor passes the mapped views to RelatedProductBindingBase, tags the
 * root with this binding, marks it dirty and schedules a rebind; setVariable stores the given
 * RelatedProductResponse in relatedProduct.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.RelatedProductResponse;

public final class RelatedProductBinding extends RelatedProductBindingBase {

	/**
	 * Slots 1 to 4 are image, title, market price and price; the root at 0 gives the 5 slots
	 * passed to mapBindings.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.imageView, 1); viewIdMap.put(R.id.titleTextView, 2); viewIdMap.put(R.id.priceMarketTextView, 3); viewIdMap.put(R.id.priceTextView, 4); }

	public long dirtyFlags = -1;

	public RelatedProductBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private RelatedProductBinding(final View root, final Object[] os) {
		// The base wants image, market price, price, root, title, so the slots are passed as 1, 3,
		// 4, 0, 2; swapping 3 and 4 would compile and silently swap the two price views.
		super(root, (ImageView) os[1], (TextView) os[3], (TextView) os[4], (ConstraintLayout) os[0], (TextView) os[2]);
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
			case 2:
				relatedProduct = (RelatedProductResponse) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

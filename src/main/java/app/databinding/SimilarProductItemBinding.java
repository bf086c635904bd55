/*
 * Binds a similar-product item layout and stores the SimilarProduct passed to setVariable in the
 * inherited similarProduct field. The constructor maps three views plus the root, hands them to
 * SimilarProductBindingBase, attaches this binding to the root view and schedules a rebind;
 * dirtyFlags, read and written under the instance lock, shows whether one is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.SimilarProduct;

public final class SimilarProductItemBinding extends SimilarProductBindingBase {

	/**
	 * Slot 1 is the main image, 2 the color image, 3 the text; the root at 0 makes 4 slots.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.imageView, 1); viewIdMap.put(R.id.colorImageView, 2); viewIdMap.put(R.id.textView, 3); }

	public long dirtyFlags = -1;

	public SimilarProductItemBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private SimilarProductItemBinding(final View root, final Object[] os) {
		// The base takes the color image first, so the slots go 2, 1, 0, 3; both image slots are
		// ImageViews, so swapping them would compile and bind the wrong view.
		super(root, (ImageView) os[2], (ImageView) os[1], (ConstraintLayout) os[0], (TextView) os[3]);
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
			case 2:
				similarProduct = (SimilarProduct) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

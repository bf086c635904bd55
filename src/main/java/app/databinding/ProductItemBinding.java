package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.utils.ProductModel;

public final class ProductItemBinding extends SingleViewBinding {

	/**
	 * Slots 1 and 2 map the image and the title. Slot 0 is the root.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.imageView, 1); viewIdMap.put(R.id.titleTextView, 2); }

	public long dirtyFlags = -1;

	public ProductItemBinding(final View root) {
		// 3 slots: the root plus two views.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private ProductItemBinding(final View root, final Object[] os) {
		super(root, (ConstraintLayout) os[0]);
		// the other views are only type-checked
		ImageView imageView = (ImageView) os[1];
		TextView titleTextView = (TextView) os[2];
		this.contentView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Written under the lock that executeBindings() and hasPendingBindings() share.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
    public final void executeBindings() {
			// Clears all pending flags.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean hasPendingBindings() {
		// True while any flag bit is set.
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
			case 1:
				ProductModel productModel = (ProductModel) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.AttributeResponse;

public final class ProductDetailAttributeBinding extends AttributeBindingBase {

	/**
	 * The title is at slot 1 and the value at slot 2, matching the order of the base constructor's
	 * arguments.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.productDetailTitleTextView, 1); viewIdMap.put(R.id.productDetailValueTextView, 2); }

	public long dirtyFlags = -1;

	public ProductDetailAttributeBinding(final View root) {
		// 3 slots: the root plus two text views.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private ProductDetailAttributeBinding(final View root, final Object[] os) {
		super(root, (TextView) os[1], (TextView) os[2]);
		((LinearLayout) os[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Written under the lock that executeBindings() and hasPendingBindings() share.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
    public final void executeBindings() {
			// Resets the flags so hasPendingBindings() reports nothing pending.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean hasPendingBindings() {
		// True if any flag bit remains.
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
				this.attributeResponse = (AttributeResponse) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

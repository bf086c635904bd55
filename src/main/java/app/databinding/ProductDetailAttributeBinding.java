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
	static {viewIdMap.put(R.ViewIds.productDetailTitleTextView, 1); viewIdMap.put(R.ViewIds.productDetailValueTextView, 2); }

	public long dirtyFlags = -1;

	public ProductDetailAttributeBinding(final View root) {
		// 3 slots: the root plus two text views.
		this(root, ViewDataBinding.f(null, root, 3, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private ProductDetailAttributeBinding(final View root, final Object[] os) {
		super(root, (TextView) os[1], (TextView) os[2]);
		((LinearLayout) os[0]).setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
		synchronized(this) {
			// Written under the lock that a() and c() share.
			dirtyFlags = 2;
		}
		g();
	}
	@Override
    public final void a() {
			// Resets the flags so c() reports nothing pending.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean c() {
		// True if any flag bit remains.
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean h(final int analyte, final Object state) {
		boolean variableSet = true;
		switch(analyte) {
			case 2:
				this.attributeResponse = (AttributeResponse) state;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

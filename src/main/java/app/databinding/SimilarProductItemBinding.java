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
	 * Slot numbers follow the put order. Note that colorImageView is at 2 and imageView is at 1.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.ViewIds.imageView, 1); viewIdMap.put(R.ViewIds.colorImageView, 2); viewIdMap.put(R.ViewIds.textView, 3); }

	public long dirtyFlags = -1;

	public SimilarProductItemBinding(final View root) {
		// 4 slots: the root plus three views.
		this(root, ViewDataBinding.f(null, root, 4, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private SimilarProductItemBinding(final View root, final Object[] os) {
		// The argument order follows the base constructor, not the slot order, so slot 2 goes
		// first.
		super(root, (ImageView) os[2], (ImageView) os[1], (ConstraintLayout) os[0], (TextView) os[3]);
		rootLayout.setTag(null);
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
		// Pending while any bit is nonzero.
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean h(final int analyte, final Object state) {
		boolean variableSet = true;
		switch(analyte) {
			case 2:
				similarProduct = (SimilarProduct) state;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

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
	static {viewIdMap.put(R.ViewIds.imageView, 1); viewIdMap.put(R.ViewIds.titleTextView, 2); }

	public long dirtyFlags = -1;

	public ProductItemBinding(final View root) {
		// 3 slots: the root plus two views.
		this(root, ViewDataBinding.f(null, root, 3, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private ProductItemBinding(final View root, final Object[] os) {
		super(root, (ConstraintLayout) os[0]);
		// the other views are only type-checked
		ImageView imageView = (ImageView) os[1];
		TextView titleTextView = (TextView) os[2];
		((ConstraintLayout) this.contentView).setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
		synchronized(this) {
			// Written under the lock that a() and c() share.
			dirtyFlags = 2;
		}
		g();
	}
	@Override
    public final void a() {
			// Clears all pending flags.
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
			case 1:
				ProductModel productModel = (ProductModel) state;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

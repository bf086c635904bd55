/*
 * Binds a product card layout of eleven id-mapped views under a root ConstraintLayout. Only the
 * root is kept, as rootLayout in RootLayoutBindingBase; the constructor casts the other views to
 * check their types and then drops them. After tagging the root with this binding it sets
 * dirtyFlags to 2 and schedules a rebind, and executeBindings() only clears the flags. setVariable
 * accepts only id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sefamerve.R;
import com.app.sefamerve.utils.ProductModel;

public final class ProductCardBinding extends RootLayoutBindingBase {

	/**
	 * Ids map to slots 1 to 11; with the root at 0 that makes the 12 slots mapBindings is asked
	 * for.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.mainImagesSliderViewPager2, 1); viewIdMap.put(R.id.leftTopImageView, 2); viewIdMap.put(R.id.rightTopImageView, 3); viewIdMap.put(R.id.middleCenterTextView, 4); viewIdMap.put(R.id.productSoldOutTextView, 5); viewIdMap.put(R.id.discountLinearLayout, 6); viewIdMap.put(R.id.discountTitleTextView, 7); viewIdMap.put(R.id.discountPriceTextView, 8); viewIdMap.put(R.id.titleTextView, 9); viewIdMap.put(R.id.priceMarketTextView, 10); viewIdMap.put(R.id.priceTextView, 11); }

	/**
	 * -1 sets every bit, so hasPendingBindings() is true from the field initializer on.
	 */
	public long dirtyFlags = -1;

	public ProductCardBinding(final View root) {
		// 12 is the largest viewIdMap slot, 11, plus one for the root.
		this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private ProductCardBinding(final View root, final Object[] os) {
		// os[0] must be a ConstraintLayout or the cast throws ClassCastException.
		super(root, (ConstraintLayout) os[0]);
		// the other views are only type-checked
		LinearLayout discountLinearLayout = (LinearLayout) os[6];
		TextView discountPriceTextView = (TextView) os[8];
		TextView discountTitleTextView = (TextView) os[7];
		ImageView leftTopImageView = (ImageView) os[2];
		ViewPager2 mainImagesSliderViewPager2 = (ViewPager2) os[1];
		TextView middleCenterTextView = (TextView) os[4];
		TextView priceMarketTextView = (TextView) os[10];
		TextView priceTextView = (TextView) os[11];
		TextView productSoldOutTextView = (TextView) os[5];
		ImageView rightTopImageView = (ImageView) os[3];
		TextView titleTextView = (TextView) os[9];
		// Clears the root's plain tag; the binding itself is stored under the keyed tag
		// R.id.dataBinding on the next line.
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Set under the lock shared with executeBindings() and hasPendingBindings(), so the
			// flag state stays consistent across threads.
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
			// Id 1 is accepted and cast to ProductModel, throwing ClassCastException for another
			// type; the value is not kept.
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

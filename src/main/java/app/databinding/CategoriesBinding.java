package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import categories.CategoryModel;

public final class CategoriesBinding extends CategoriesBindingBase {

	/**
	 * Slot 1 is the expandable list and slot 2 the progress bar.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.ViewIds.categoriesExpandableListView, 1); viewIdMap.put(R.ViewIds.progressBar, 2); }

	public long dirtyFlags = -1;

	public CategoriesBinding(final View root) {
		// 3 slots: the root plus two views.
		this(root, ViewDataBinding.f(null, root, 3, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private CategoriesBinding(final View root, final Object[] os) {
		super(root);
		// the other views are only type-checked
		ExpandableListView categoriesExpandableListView = (ExpandableListView) os[1];
		ProgressBar progressBar = (ProgressBar) os[2];
		((ConstraintLayout) os[0]).setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
		synchronized(this) {
			// Written under the lock that a() and c() share.
			dirtyFlags = 2;
		}
		g();
	}
	@Override
    public final void a() {
			// Clears all flags.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean c() {
		// True while any bit is set.
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean h(int analyte, Object state) {
		boolean variableSet = true;
		switch(analyte) {
			case 2:
				CategoryModel categoryModel = (CategoryModel) state;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

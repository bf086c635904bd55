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
	static {viewIdMap.put(R.id.categoriesExpandableListView, 1); viewIdMap.put(R.id.progressBar, 2); }

	public long dirtyFlags = -1;

	public CategoriesBinding(final View root) {
		// 3 slots: the root plus two views.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private CategoriesBinding(final View root, final Object[] os) {
		super(root);
		// the other views are only type-checked
		ExpandableListView categoriesExpandableListView = (ExpandableListView) os[1];
		ProgressBar progressBar = (ProgressBar) os[2];
		((ConstraintLayout) os[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Written under the lock that executeBindings() and hasPendingBindings() share.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
    public final void executeBindings() {
			// Clears all flags.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean hasPendingBindings() {
		// True while any bit is set.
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
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 2:
				CategoryModel categoryModel = (CategoryModel) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

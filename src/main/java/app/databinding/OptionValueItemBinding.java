package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.OptionValueResponse;

public final class OptionValueItemBinding extends OptionValueBindingBase {

	/**
	 * Maps each layout view id to its slot in the array passed to the private constructor. Slot 0
	 * is kept for the root.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.textView, 1); }

	/**
	 * Starts as -1, which sets every bit, so hasPendingBindings() reports true until
	 * executeBindings() runs. The constructor then narrows it to 2.
	 */
	public long dirtyFlags = -1;

	public OptionValueItemBinding(final View root) {
		// The 2 is the slot count: the root plus one mapped view.
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private OptionValueItemBinding(final View root, final Object[] os) {
		super(root, (ConstraintLayout) os[0], (TextView) os[1]);
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Set under the same lock that executeBindings() and hasPendingBindings() use, so a
			// reader never sees a half-set value.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
    public final void executeBindings() {
			// Clears every flag, after which hasPendingBindings() returns false until something
			// sets a bit again.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean hasPendingBindings() {
		synchronized(this) {
            // Any nonzero bit counts as pending. For example, 2 after construction gives true.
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
				optionValue = (OptionValueResponse) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

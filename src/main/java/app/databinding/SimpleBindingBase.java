package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings without expressions: no observed fields, and a flag for a pending rebind.
 */
abstract public class SimpleBindingBase extends ViewDataBinding {
	
	public SimpleBindingBase(View contentView) {
		// No binding component, and no observed fields.
		super(null, contentView, 0);
	}

	/** Non-zero while a rebind is pending. */
	public long dirtyFlags = -1;

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clears all flags.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports pending while any bit is set.
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No fields are observed.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// The layout declares no variables.
		return false;
	}
}

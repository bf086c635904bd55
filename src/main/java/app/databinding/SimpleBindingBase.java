package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose no views of their own.
 */
abstract public class SimpleBindingBase extends ViewDataBinding {
	
	public SimpleBindingBase(View contentView) {
		// No binding component, and no observed fields.
		super(null, contentView, 0);
	}
}

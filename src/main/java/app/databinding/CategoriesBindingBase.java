/*
 * Base binding exposing only the root view, with no observed fields registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class CategoriesBindingBase extends ViewDataBinding {
	
	public CategoriesBindingBase(View contentView) {
		super(null, contentView, 0);
	}
}

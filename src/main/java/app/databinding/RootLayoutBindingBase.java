/*
 * Base binding that keeps only the root ConstraintLayout. Both constructors call ViewDataBinding
 * with no component and zero fields; the longer one does not use bindingComponent, localFieldCount
 * or dummyView.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class RootLayoutBindingBase extends ViewDataBinding {
	public final ConstraintLayout rootLayout;
  		
	public RootLayoutBindingBase(View contentView, ConstraintLayout rootLayout) {
		super(null, contentView, 0);
		this.rootLayout = rootLayout;
	}
	public RootLayoutBindingBase(Object bindingComponent, View contentView, int localFieldCount, ConstraintLayout rootLayout, View dummyView) {
		super(null, contentView, 0);
		this.rootLayout = rootLayout;
	}
}

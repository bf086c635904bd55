package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose only exposed view is a ConstraintLayout root.
 */
abstract public class ConstraintBindingBase2 extends ViewDataBinding {
	public final ConstraintLayout rootLayout;
  		
	public ConstraintBindingBase2(View contentView, ConstraintLayout rootLayout) {
		super(null, contentView, 0);
		this.rootLayout = rootLayout;
	}
	public ConstraintBindingBase2(Object bindingComponent, View contentView, int analyteCount, ConstraintLayout rootLayout, View dummyView) {
		// Only contentView and rootLayout are used. The other arguments are accepted and dropped.
		super(null, contentView, 0);
		this.rootLayout = rootLayout;
	}
}

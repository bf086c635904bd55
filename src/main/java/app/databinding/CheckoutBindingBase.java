/*
 * Base binding holding a checkout layout's back button, checkout button and root ConstraintLayout
 * as final fields set once by the constructor; no observed fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class CheckoutBindingBase extends ViewDataBinding {
	public final Button backButton;
	public final Button checkoutButton;
	public final ConstraintLayout rootLayout;
  		
	public CheckoutBindingBase(View contentView, Button backButton, Button checkoutButton, ConstraintLayout rootLayout) {
		super(null, contentView, 0);
		this.backButton = backButton;
		this.checkoutButton = checkoutButton;
		this.rootLayout = rootLayout;
	}
}

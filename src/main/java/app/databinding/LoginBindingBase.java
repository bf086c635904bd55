package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the login form; it exposes only the root ConstraintLayout.
 */
public abstract class LoginBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is stored as given, with no check that it lies under view.
     */
    public LoginBindingBase(View view, ConstraintLayout rootLayout) {
        // No binding component, and no observed fields.
        super(null, view, 0);
        this.rootLayout = rootLayout;
    }
}

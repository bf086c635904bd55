package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the product list with its filter and sort panels; it exposes only the root ConstraintLayout.
 */
public abstract class ProductFilterBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is stored as given, with no check that it lies under view.
     */
    public ProductFilterBindingBase(View view, ConstraintLayout rootLayout) {
        // No binding component, and no observed fields.
        super(null, view, 0);
        this.rootLayout = rootLayout;
    }
}

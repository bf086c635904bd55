/*
 * Abstract binding base that exposes the layout's root ConstraintLayout and leaves view-model
 * binding to subclasses through bindViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintBindingBase(View view, ConstraintLayout rootLayout) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void bindViewModel();
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing only the root ConstraintLayout; subclasses must implement updateUi().
 */
public abstract class NoServiceBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public NoServiceBaseBinding(View _root
        , ConstraintLayout rootLayout
    ) {
        // No component and zero observable fields are passed to the base.
        super(null, _root, 0);
        this.rootLayout = rootLayout;
    }
    public abstract void updateUi();

}

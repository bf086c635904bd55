/*
 * Base binding for a layout whose only bound view is the root ConstraintLayout, stored once by the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(View _root
        , ConstraintLayout rootLayout
    ) {
        super(null, _root, 0);
        this.rootLayout = rootLayout;
    }
}

/*
 * Base binding that holds the root ConstraintLayout and requires each subclass to implement
 * updateUi(); no code here calls it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBaseBinding(View _root
        , ConstraintLayout rootLayout
    ) {
        super(null, _root, 0);
        this.rootLayout = rootLayout;
    }
    public abstract void updateUi();

}

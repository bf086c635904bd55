/*
 * Base binding for a layout with an ImageView and a root ConstraintLayout; the subclass
 * constructor supplies both views and implements updateUi().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageConstraintBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageConstraintBinding(View _root
        , ImageView imageView
        , ConstraintLayout rootLayout
    ) {
        // Zero local fields, so this binding tracks no observables.
        super(null, _root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
    public abstract void updateUi();

}

/*
 * Base binding with no variables that exposes one view, contentView, which MyAccountBinding fills
 * with its progress bar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View contentView;

    public SingleViewBinding(View _root
        , View contentView
    ) {
        super(null, _root, 0);
        this.contentView = contentView;
    }

}

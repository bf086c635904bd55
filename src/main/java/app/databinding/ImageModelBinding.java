/*
 * Base binding for an image item: holds the ImageView, the root ConstraintLayout and a public
 * itemModel slot that a subclass fills from setVariable().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import discoverscreen.DiscoverBannerModel;

public abstract class ImageModelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    // variables
    public DiscoverBannerModel itemModel;

    public ImageModelBinding(View _root
        , ImageView imageView
        , ConstraintLayout rootLayout
    ) {
        // Zero local fields, so changes inside itemModel are not observed by this base.
        super(null, _root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

}

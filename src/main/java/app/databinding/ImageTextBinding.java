/*
 * Base binding pairing an ImageView with a TextView, plus a public itemModel that holds an
 * IconItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import drawermenu.IconItemModel;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    // variables
    public IconItemModel itemModel;

    public ImageTextBinding(View _root
        , ImageView imageView
        , TextView textView
    ) {
        // Passes zero local fields, so nothing in itemModel is observed here.
        super(null, _root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

}

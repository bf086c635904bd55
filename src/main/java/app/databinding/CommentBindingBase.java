package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.CommentResponse;

/**
 * Holds the rating, name, date and text views of one comment row, plus the bound commentResponse.
 */
public abstract class CommentBindingBase extends ViewDataBinding {

    public final TextView ratingView;

    public final TextView nameView;

    public final TextView dateView;

    public final TextView commentView;

    // values
    public CommentResponse commentResponse;

    /**
     * The argument order is rating, name, date, comment. Swapping two still compiles but stores
     * the views under the wrong fields.
     */
    public CommentBindingBase(View view, TextView ratingView, TextView nameView, TextView dateView, TextView commentView) {
        // No binding component, and no observed fields.
        super(null, view, 0);
        this.ratingView = ratingView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.commentView = commentView;
    }
}

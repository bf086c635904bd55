/*
 * Abstract binding base for an option-value row. It holds the root ConstraintLayout, a label
 * TextView and the OptionValueResponse set on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.OptionValueResponse;

public abstract class OptionValueBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public OptionValueResponse optionValue;

    public final TextView labelView;

    /** labelView, under the name app.handlers.OptionValueBinder uses. */
    public final TextView textView;

    public OptionValueBindingBase(View view, ConstraintLayout rootLayout, TextView labelView) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        // Both fields point to the same view, so a change made through either name affects one
        // TextView.
        this.textView = labelView;
    }
}

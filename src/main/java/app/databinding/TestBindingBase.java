/*
 * Abstract binding base holding four views: an action Button, two TextViews and the root
 * ConstraintLayout. Each is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestBindingBase extends ViewDataBinding {

    public final Button actionButton;

    /**
     * TestBindingImpl fills it from the view with id pushToken.
     */
    public final TextView pushTokenView;

    public final ConstraintLayout rootLayout;

    public final TextView testTextView;

    public TestBindingBase(View view, Button actionButton, TextView pushTokenView, ConstraintLayout rootLayout, TextView testTextView) {
        super(null, view, 0);
        this.actionButton = actionButton;
        this.pushTokenView = pushTokenView;
        this.rootLayout = rootLayout;
        this.testTextView = testTextView;
    }
}

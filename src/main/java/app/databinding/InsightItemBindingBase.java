/*
 * Abstract binding base for an insight row: it holds the root ConstraintLayout, a title TextView
 * and the InsightResponse last set on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.InsightResponse;

public abstract class InsightItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Public and mutable; the concrete binding's setVariable writes it.
     */
    public InsightResponse insightResponse;

    public final TextView titleView;

    public InsightItemBindingBase(View view, ConstraintLayout rootLayout, TextView titleView) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}

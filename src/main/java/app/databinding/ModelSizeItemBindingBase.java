/*
 * Abstract binding base for a model-size row. It holds the root LinearLayout, a title TextView, a
 * value TextView and the ModelSizesAttributeResponse set on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.ModelSizesAttributeResponse;

public abstract class ModelSizeItemBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Public and mutable; the concrete binding's setVariable writes it for variable 2.
     */
    public ModelSizesAttributeResponse modelSizesResponse;

    public final TextView titleView;

    public final TextView valueView;

    public ModelSizeItemBindingBase(View view, LinearLayout rootLayout, TextView titleView, TextView valueView) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}

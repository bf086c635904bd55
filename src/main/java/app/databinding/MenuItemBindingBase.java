/*
 * Abstract binding base for a menu row that holds its title TextView and the MenuItemResponse set
 * as the binding variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.MenuItemResponse;

public abstract class MenuItemBindingBase extends ViewDataBinding {

    public MenuItemResponse menuItem;

    public final TextView titleView;

    public MenuItemBindingBase(View view, TextView titleView) {
        super(null, view, 0);
        this.titleView = titleView;
    }
}

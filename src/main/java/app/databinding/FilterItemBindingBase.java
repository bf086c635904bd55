/*
 * Base binding holding a name and a value TextView and a public FilterItemResponse slot for
 * callers to set; the two views are final and fixed at construction, and ViewDataBinding gets no
 * binding component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.FilterItemResponse;

abstract public class FilterItemBindingBase extends ViewDataBinding {
	public final TextView nameTextView;
	public final TextView valueTextView;
	// values
  	public FilterItemResponse filterItem;
  		
	public FilterItemBindingBase(View contentView, TextView nameTextView, TextView valueTextView) {
		super(null, contentView, 0);
		this.nameTextView = nameTextView;
		this.valueTextView = valueTextView;
	}

	/** The selection mark's view, nameTextView, under the name FavoritesFragment uses. */
	public TextView getCheckTextView() {
		return nameTextView;
	}
}

/*
 * Base binding holding a title and a value TextView and an AttributeResponse slot that a
 * subclass's setVariable fills; it registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.AttributeResponse;

abstract public class AttributeBindingBase extends ViewDataBinding {
	public final TextView titleTextView;
	public final TextView valueTextView;
	// values
  	public AttributeResponse attributeResponse;
  		
	public AttributeBindingBase(View contentView, TextView titleTextView, TextView valueTextView) {
		super(null, contentView, 0);
		this.titleTextView = titleTextView;
		this.valueTextView = valueTextView;
	}
}

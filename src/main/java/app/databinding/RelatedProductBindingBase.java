/*
 * Base binding for a related-product row: five final view fields set once by the constructor, in
 * the argument order image, market price, price, root, title, plus a public relatedProduct that a
 * subclass's setVariable fills. ViewDataBinding receives no binding component and zero observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.RelatedProductResponse;

abstract public class RelatedProductBindingBase extends ViewDataBinding {
	public final ImageView imageView;
	public final TextView priceMarketTextView;
	public final TextView priceTextView;
	public final ConstraintLayout rootLayout;
	public final TextView titleTextView;
	// values
  	public RelatedProductResponse relatedProduct;
  		
	public RelatedProductBindingBase(View contentView, ImageView imageView, TextView priceMarketTextView, TextView priceTextView, ConstraintLayout rootLayout, TextView titleTextView) {
		super(null, contentView, 0);
		this.imageView = imageView;
		this.priceMarketTextView = priceMarketTextView;
		this.priceTextView = priceTextView;
		this.rootLayout = rootLayout;
		this.titleTextView = titleTextView;
	}
}

/*
 * Base binding for a similar-product item: a color ImageView, a main ImageView, the root
 * ConstraintLayout and a TextView, set once in that argument order, plus a public similarProduct
 * field that a subclass's setVariable fills. No observed fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.api.response.SimilarProduct;

abstract public class SimilarProductBindingBase extends ViewDataBinding {
	public final ImageView colorImageView;
	public final ImageView imageView;
	public final ConstraintLayout rootLayout;
	public final TextView textView;
	// values
  	public SimilarProduct similarProduct;
  		
	public SimilarProductBindingBase(View contentView, ImageView colorImageView, ImageView imageView, ConstraintLayout rootLayout, TextView textView) {
		super(null, contentView, 0);
		this.colorImageView = colorImageView;
		this.imageView = imageView;
		this.rootLayout = rootLayout;
		this.textView = textView;
	}
}

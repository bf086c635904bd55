/*
 * Base binding holding a slider ViewPager2, the root ConstraintLayout and a TabLayout, plus a
 * public combineResponse that a subclass's setVariable fills; the views are final and set once,
 * and no observed fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sefamerve.api.response.CombineModelResponse;
import com.google.android.material.tabs.TabLayout;

abstract public class CombineBindingBase extends ViewDataBinding {
	public final ViewPager2 sliderPager;
	public final ConstraintLayout rootLayout;
	public final TabLayout tabLayout;
	// values
  	public CombineModelResponse combineResponse;
  		
	public CombineBindingBase(View contentView, ViewPager2 sliderPager, ConstraintLayout rootLayout, TabLayout tabLayout) {
		super(null, contentView, 0);
		this.sliderPager = sliderPager;
		this.rootLayout = rootLayout;
		this.tabLayout = tabLayout;
	}
}

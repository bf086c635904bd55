package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import discoverscreen.DiscoverBannerSliderModel;

/**
 * Holds the slider pager, its tabs and the title of a banner slider, plus the bound sliderModel.
 */
public abstract class BannerTabsBindingBase extends ViewDataBinding {

    /**
     * These views are fixed at construction; only sliderModel is set later.
     */
    public final ViewPager bannerSliderViewPager;

    public final TabLayout tabLayout;

    public final TextView titleTextView;

    // values
    public DiscoverBannerSliderModel sliderModel;

    /**
     * The three views must be found under view and are stored as given.
     */
    public BannerTabsBindingBase(View view, ViewPager bannerSliderViewPager, TabLayout tabLayout, TextView titleTextView) {
        // No binding component, and no observed fields.
        super(null, view, 0);
        this.bannerSliderViewPager = bannerSliderViewPager;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
    }
}

/*
 * Turns a layout resource id and its inflated root view into the generated binding object chosen
 * for that layout, and maps tag strings back to layout ids. A static SparseIntArray, filled once
 * during class initialization, translates each R.layout id into a small local id. getDataBinder
 * switches on that local id, checks the root view's tag against the string "layout/<name>_0" for
 * that layout, and then constructs the binding. getLayoutId runs the other way: it finds the
 * R.layout field named in a tag by reflection and accepts it only if the same table holds that id.
 * convertBrIdToString names variable ids 0 to 2.
 */
package com.app.sefamerve;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityChangelanguageBinding;
import app.databinding.CombineDetailBinding;
import app.databinding.LoginAndRegisterBinding;
import app.databinding.NoConnectionBinding;
import app.databinding.NoServiceBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.SplashBinding;
import app.databinding.TestBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.AutoCompleteBinding;
import app.databinding.CampaignsBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CombineListBinding;
import app.databinding.DiscoverBinding;
import databinding.FragmentDrawerBinding;
import app.databinding.ProductFilterSortBinding;
import app.databinding.LoginFormBinding;
import app.databinding.MyAccountBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.InsightItemBindingImpl;
import app.databinding.ImageViewBindingImpl;
import app.databinding.OptionValueItemBinding;
import app.databinding.SimilarProductItemBinding;
import app.databinding.ProductItemBinding;
import app.databinding.CheckoutBinding;
import app.databinding.CombineBinding;
import app.databinding.CombineProductItemBinding;
import app.databinding.CommentBinding;
import databinding.BannerItemBinding;
import app.databinding.BannerTabsBinding;
import app.databinding.ImageViewBinding;
import app.databinding.RecommendedProductsBinding;
import app.databinding.IconTitleItemBindingImpl;
import app.databinding.ModelSizeItemBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.ProductCardBinding;
import app.databinding.ProductDetailAttributeBinding;
import app.databinding.ProductTitleBinding;
import app.databinding.RelatedProductBinding;
import app.databinding.FilterItemBinding;
import app.databinding.ProductImageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep no fields of their own. Every method reads only the static lookup table, which
 * the static initializer fills; nothing in this class writes to it later.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the lookup
     * in getDataBinder() treats 0 as "not one of ours".
     */
    private final static int LAYOUT_ACTIVITYCHANGELANGUAGE = 1;

    /**
     * Each local id is one greater than the one before, so the 42 constants fill 1 through 42 with
     * no gaps or repeats. A duplicate value would make two case labels equal, and the switch would
     * not compile.
     */
    private final static int LAYOUT_ACTIVITYCOMBINEDETAIL = 2;

    private final static int LAYOUT_ACTIVITYLOGINANDREGISTER = 3;

    private final static int LAYOUT_ACTIVITYNOCONNECTION = 4;

    private final static int LAYOUT_ACTIVITYNOSERVICE = 5;

    private final static int LAYOUT_ACTIVITYPRODUCTDETAIL = 6;

    private final static int LAYOUT_ACTIVITYSPLASH = 7;

    private final static int LAYOUT_ACTIVITYTEST = 8;

    private final static int LAYOUT_ACTIVITYWEBVIEW = 9;

    private final static int LAYOUT_FRAGMENTAUTOCOMPLETE = 10;

    private final static int LAYOUT_FRAGMENTCAMPAIGNS = 11;

    private final static int LAYOUT_FRAGMENTCATEGORIES = 12;

    private final static int LAYOUT_FRAGMENTCOMBINELIST = 13;

    private final static int LAYOUT_FRAGMENTDISCOVER = 14;

    private final static int LAYOUT_FRAGMENTDRAWER = 15;

    /**
     * Its case in getDataBinder constructs ProductFilterSortBinding, the same class as the case
     * for LAYOUT_FRAGMENTPRODUCTLIST; only the expected tag string differs.
     */
    private final static int LAYOUT_FRAGMENTFAVORITES = 16;

    private final static int LAYOUT_FRAGMENTLOGIN = 17;

    private final static int LAYOUT_FRAGMENTMYACCOUNT = 18;

    private final static int LAYOUT_FRAGMENTPRODUCTLIST = 19;

    private final static int LAYOUT_FRAGMENTREGISTER = 20;

    private final static int LAYOUT_ITEMAUTOCOMPLETE = 21;

    private final static int LAYOUT_ITEMAUTOCOMPLETEIMAGE = 22;

    private final static int LAYOUT_ITEMBODYSIZE = 23;

    private final static int LAYOUT_ITEMCOLOROPTIONS = 24;

    private final static int LAYOUT_ITEMCOMBINELIST = 25;

    private final static int LAYOUT_ITEMCOMBINEDETAILBOTTOMBUTTONS = 26;

    private final static int LAYOUT_ITEMCOMBINEDETAILVIEWPAGERHOLDER = 27;

    private final static int LAYOUT_ITEMCOMBINEDETAILVIEWPAGERITEM = 28;

    private final static int LAYOUT_ITEMCOMMENT = 29;

    private final static int LAYOUT_ITEMDISCOVERBANNER = 30;

    private final static int LAYOUT_ITEMDISCOVERBANNERSLIDER = 31;

    private final static int LAYOUT_ITEMDISCOVERBANNERSLIDERITEM = 32;

    private final static int LAYOUT_ITEMDISCOVERINSIDERPRODUCT = 33;

    private final static int LAYOUT_ITEMDRAWER = 34;

    private final static int LAYOUT_ITEMMODELMEASUREMENTS = 35;

    private final static int LAYOUT_ITEMMYACCOUNT = 36;

    private final static int LAYOUT_ITEMPRODUCT = 37;

    private final static int LAYOUT_ITEMPRODUCTDETAIL = 38;

    private final static int LAYOUT_ITEMPRODUCTTITLE = 39;

    private final static int LAYOUT_ITEMRELATEDPRODUCT = 40;

    private final static int LAYOUT_ITEMSORT = 41;

    /**
     * The highest local id, 42, is also the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP, so the
     * table holds all 42 registrations without reallocating. Adding a layout past 42 only costs a
     * resize.
     */
    private final static int LAYOUT_ITEMVIEWPAGERPRODUCTDETAIL = 42;

    // Maps layout resource ids to the local ids used in the switch below
    public final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Every layout constant must be registered here. A constant with no entry is never reached
        // by the lookups in getDataBinder().
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changelanguage, LAYOUT_ACTIVITYCHANGELANGUAGE);
        // Registration order does not matter, because SparseIntArray keeps its keys sorted and
        // finds them by binary search; only the key-to-value pairs count. A second put with the
        // same resource id would replace the earlier value rather than add a new entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_combinedetail, LAYOUT_ACTIVITYCOMBINEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginandregister, LAYOUT_ACTIVITYLOGINANDREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_connection, LAYOUT_ACTIVITYNOCONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_service, LAYOUT_ACTIVITYNOSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_productdetail, LAYOUT_ACTIVITYPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autocomplete, LAYOUT_FRAGMENTAUTOCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaigns, LAYOUT_FRAGMENTCAMPAIGNS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_combinelist, LAYOUT_FRAGMENTCOMBINELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myaccount, LAYOUT_FRAGMENTMYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_productlist, LAYOUT_FRAGMENTPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete, LAYOUT_ITEMAUTOCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_image, LAYOUT_ITEMAUTOCOMPLETEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bodysize, LAYOUT_ITEMBODYSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coloroptions, LAYOUT_ITEMCOLOROPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_list, LAYOUT_ITEMCOMBINELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combinedetail_bottom_buttons, LAYOUT_ITEMCOMBINEDETAILBOTTOMBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combinedetail_viewpager_holder, LAYOUT_ITEMCOMBINEDETAILVIEWPAGERHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combinedetail_viewpager_item, LAYOUT_ITEMCOMBINEDETAILVIEWPAGERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_banner, LAYOUT_ITEMDISCOVERBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_banner_slider, LAYOUT_ITEMDISCOVERBANNERSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_banner_slider_item, LAYOUT_ITEMDISCOVERBANNERSLIDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_insider_product, LAYOUT_ITEMDISCOVERINSIDERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer, LAYOUT_ITEMDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_measurements, LAYOUT_ITEMMODELMEASUREMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myaccount, LAYOUT_ITEMMYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail, LAYOUT_ITEMPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_title, LAYOUT_ITEMPRODUCTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_product, LAYOUT_ITEMRELATEDPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
        // A new layout needs three matching edits: a constant with the next free local id, a put
        // here, and a case in the single-view getDataBinder. With the put but no case,
        // getDataBinder would read the tag, match no case, and return null instead of throwing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_product_detail, LAYOUT_ITEMVIEWPAGERPRODUCTDETAIL);
    }

    /**
     * getDataBinder and getLayoutId answer null or 0 for every layout outside
     * INTERNAL_LAYOUT_ID_LOOKUP. The list names one other mapper, from
     * androidx.databinding.library.baseAdapters, that the data binding runtime can consult
     * alongside this one. Each call builds a new list and a new mapper instance.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single entry added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one root view through three checks: the layout id must be registered, the view must
     * carry a tag, and the tag must equal the exact string for that layout. Only then is the
     * binding constructed over the view. The component argument is not read. Example:
     * R.layout.item_sort maps to local id 41 and reaches case LAYOUT_ITEMSORT. A view tagged
     * "layout/item_sort_0" yields a new FilterItemBinding, while a tag of "layout/item_sort_1"
     * throws an IllegalArgumentException quoting that tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an unregistered layoutId the lookup yields 0, and the method returns null without
        // touching view. A null view is therefore dereferenced only for registered layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, so a missing tag fails the same way for all
            // 42 layouts and before any layout-specific check runs.
            final Object tag = view.getTag();
            if(tag == null) {
                // This is a plain RuntimeException, not the IllegalArgumentException used for a
                // wrong tag. A caller that catches only IllegalArgumentException will not catch a
                // missing tag.
                throw new RuntimeException("view must have a tag");
            }
            // There is a case for each of the 42 local ids, and every case either returns or
            // throws. For any registered layout, control never leaves the switch and never reaches
            // the null return below.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
                    // The literal's equals is called with the tag as its argument. A tag of any
                    // type other than String, or a String that differs in any character, including
                    // the trailing _0, fails the check and falls through to the throw.
                    if("layout/activity_changelanguage_0".equals(tag)) {
                        return new ActivityChangelanguageBinding(view);
                    }
                    // The message is built by string concatenation, so a non-String tag is shown
                    // through its toString().
                    throw new IllegalArgumentException("The tag for activity_changelanguage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMBINEDETAIL: {
                    if("layout/activity_combinedetail_0".equals(tag)) {
                        return new CombineDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_combinedetail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINANDREGISTER: {
                    if("layout/activity_loginandregister_0".equals(tag)) {
                        return new LoginAndRegisterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loginandregister is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOCONNECTION: {
                    if("layout/activity_no_connection_0".equals(tag)) {
                        return new NoConnectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_connection is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOSERVICE: {
                    if("layout/activity_no_service_0".equals(tag)) {
                        return new NoServiceBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
                    if("layout/activity_productdetail_0".equals(tag)) {
                        return new ProductDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_productdetail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEST: {
                    if("layout/activity_test_0".equals(tag)) {
                        return new TestBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if("layout/activity_webview_0".equals(tag)) {
                        return new WebViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUTOCOMPLETE: {
                    if("layout/fragment_autocomplete_0".equals(tag)) {
                        return new AutoCompleteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_autocomplete is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAMPAIGNS: {
                    if("layout/fragment_campaigns_0".equals(tag)) {
                        return new CampaignsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_campaigns is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORIES: {
                    if("layout/fragment_categories_0".equals(tag)) {
                        return new CategoriesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMBINELIST: {
                    if("layout/fragment_combinelist_0".equals(tag)) {
                        return new CombineListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_combinelist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDISCOVER: {
                    if("layout/fragment_discover_0".equals(tag)) {
                        return new DiscoverBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRAWER: {
                    if("layout/fragment_drawer_0".equals(tag)) {
                        // FragmentDrawerBinding, like ActivityChangelanguageBinding and
                        // BannerItemBinding, is imported from package databinding rather than
                        // app.databinding. The imports at the top decide which class each of these
                        // names refers to.
                        return new FragmentDrawerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVORITES: {
                    if("layout/fragment_favorites_0".equals(tag)) {
                        // This constructs the same binding class as the fragment_productlist case
                        // below; only the tag check tells the two layouts apart.
                        return new ProductFilterSortBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if("layout/fragment_login_0".equals(tag)) {
                        return new LoginFormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYACCOUNT: {
                    if("layout/fragment_myaccount_0".equals(tag)) {
                        return new MyAccountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_myaccount is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTLIST: {
                    if("layout/fragment_productlist_0".equals(tag)) {
                        return new ProductFilterSortBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_productlist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTER: {
                    if("layout/fragment_register_0".equals(tag)) {
                        return new RegisterFormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAUTOCOMPLETE: {
                    if("layout/item_autocomplete_0".equals(tag)) {
                        return new InsightItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_autocomplete is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAUTOCOMPLETEIMAGE: {
                    if("layout/item_autocomplete_image_0".equals(tag)) {
                        return new ImageViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_autocomplete_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBODYSIZE: {
                    if("layout/item_bodysize_0".equals(tag)) {
                        return new OptionValueItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_bodysize is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLOROPTIONS: {
                    if("layout/item_coloroptions_0".equals(tag)) {
                        return new SimilarProductItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_coloroptions is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMBINELIST: {
                    if("layout/item_combine_list_0".equals(tag)) {
                        return new ProductItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combine_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMBINEDETAILBOTTOMBUTTONS: {
                    if("layout/item_combinedetail_bottom_buttons_0".equals(tag)) {
                        // Binding class names differ from layout names in most cases, so the case
                        // label, not the class name, shows which layout a binding serves. Here
                        // item_combinedetail_bottom_buttons yields a CheckoutBinding.
                        return new CheckoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combinedetail_bottom_buttons is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMBINEDETAILVIEWPAGERHOLDER: {
                    if("layout/item_combinedetail_viewpager_holder_0".equals(tag)) {
                        return new CombineBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combinedetail_viewpager_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMBINEDETAILVIEWPAGERITEM: {
                    if("layout/item_combinedetail_viewpager_item_0".equals(tag)) {
                        return new CombineProductItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combinedetail_viewpager_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMENT: {
                    if("layout/item_comment_0".equals(tag)) {
                        return new CommentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDISCOVERBANNER: {
                    if("layout/item_discover_banner_0".equals(tag)) {
                        return new BannerItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDISCOVERBANNERSLIDER: {
                    if("layout/item_discover_banner_slider_0".equals(tag)) {
                        return new BannerTabsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_banner_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDISCOVERBANNERSLIDERITEM: {
                    if("layout/item_discover_banner_slider_item_0".equals(tag)) {
                        // item_discover_banner_slider_item builds an ImageViewBinding, which is a
                        // different class from the ImageViewBindingImpl built for
                        // item_autocomplete_image.
                        return new ImageViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_banner_slider_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDISCOVERINSIDERPRODUCT: {
                    if("layout/item_discover_insider_product_0".equals(tag)) {
                        return new RecommendedProductsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_insider_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDRAWER: {
                    if("layout/item_drawer_0".equals(tag)) {
                        return new IconTitleItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMODELMEASUREMENTS: {
                    if("layout/item_model_measurements_0".equals(tag)) {
                        return new ModelSizeItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_model_measurements is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYACCOUNT: {
                    if("layout/item_myaccount_0".equals(tag)) {
                        return new MenuItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_myaccount is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRODUCT: {
                    if("layout/item_product_0".equals(tag)) {
                        return new ProductCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRODUCTDETAIL: {
                    if("layout/item_product_detail_0".equals(tag)) {
                        return new ProductDetailAttributeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRODUCTTITLE: {
                    if("layout/item_product_title_0".equals(tag)) {
                        return new ProductTitleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRELATEDPRODUCT: {
                    if("layout/item_related_product_0".equals(tag)) {
                        return new RelatedProductBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_related_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSORT: {
                    if("layout/item_sort_0".equals(tag)) {
                        return new FilterItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIEWPAGERPRODUCTDETAIL: {
                    if("layout/item_viewpager_product_detail_0".equals(tag)) {
                        // This is the last case. A new layout's case goes here in the same shape:
                        // compare the tag, return the binding, and otherwise throw naming the
                        // layout and the received tag.
                        return new ProductImageItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_viewpager_product_detail is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
        // registered id returns or throws inside the switch.
        return null;
    }

    /**
     * Variant that takes a layout's root views as an array; the component argument is not read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the lookup, so views[0] below is read only when at
        // least one view exists. A null array would throw when its length is read.
        if(views.length == 0) {
            return null;
        }
        // An unregistered layoutId yields 0, which skips the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, only the first view's tag is checked. A missing tag throws the same
        // error as for a single view.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;

    }

    /**
     * Reverse of getDataBinder's lookup: it goes from a tag back to its R.layout id, returning
     * that id only when INTERNAL_LAYOUT_ID_LOOKUP holds it, and 0 for every rejected, unknown or
     * unregistered tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A tag "layout/<name>_0" names the layout R.layout.<name>; 0 for any other tag.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Rejected tags, including null, end here, and null is tested first so startsWith
            // never runs on it. The prefix ends in '/' and the suffix starts with '_', so they
            // cannot share a character. Any tag that passes therefore has at least 9 characters,
            // and the substring below stays in range.
            return 0;
        }
        try {
            // Example: "layout/item_sort_0" has 18 characters. substring(7, 16) drops the
            // 7-character prefix and the 2-character suffix, leaving "item_sort", and getInt(null)
            // then reads that static field of R.layout.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists in R.layout but has no entry in the table gives 0 here, the same
            // result as a name with no field at all.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A missing field (NoSuchFieldException) and an inaccessible one
            // (IllegalAccessException) are both ReflectiveOperationExceptions, so either case
            // returns 0 instead of escaping to the caller.
            return 0;
        }
    }

    /**
     * Names come from a fixed switch rather than a table, so a variable id added to any binding
     * needs its own case here to get a name.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // The bindings hard-code their variable ids: 1 is the product of item_product and
        // item_combine_list, 2 every other layout's variable.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "product";
            case 2:
                return "model";
            // Any other id, whether negative or above 2, gives null rather than throwing.
            default:
                return null;
        }
    }


}

/*
 * Binds the product detail screen layout. The static map gives each of 57 view ids a slot. The
 * constructor calls mapBindings once, hands slot 0 to the superclass as the root ConstraintLayout
 * and casts each other slot to its widget type. The view with id include, when present, is passed
 * to StatusViewHelper.bind. A dirtyFlags value under the instance lock records whether a bind is
 * pending: executeBindings clears it and invalidateAll sets it again. setVariable accepts only
 * variable 2, as a ProductDetailViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.productdetail.ProductDetailViewModel;

import com.app.sefamerve.R;
import com.google.android.material.tabs.TabLayout;
import common.StatusViewHelper;

public final class ProductDetailBinding extends ConstraintLayoutBaseBinding {
    /**
     * Maps each view id to its slot index in the result of mapBindings; indexes run from 1 to 57
     * with no gaps, and slot 0 is the root.
     */
    public static final SparseIntArray indexByViewId;
    /**
     * Nonzero while a bind is pending; the constructor sets it to 2 and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.include, 1);
        sparseIntArray.put(R.id.scrollView, 2);
        sparseIntArray.put(R.id.productDetailViewPager2, 3);
        sparseIntArray.put(R.id.shareButton, 4);
        sparseIntArray.put(R.id.favoritesButton, 5);
        sparseIntArray.put(R.id.tabLayout, 6);
        sparseIntArray.put(R.id.discountLinearLayout, 7);
        sparseIntArray.put(R.id.discountTitleTextView, 8);
        sparseIntArray.put(R.id.discountPriceTextView, 9);
        sparseIntArray.put(R.id.priceLinearLayout, 10);
        sparseIntArray.put(R.id.titleTextView, 11);
        sparseIntArray.put(R.id.priceMarketTextView, 12);
        sparseIntArray.put(R.id.priceTextView, 13);
        sparseIntArray.put(R.id.sizeTextView, 14);
        sparseIntArray.put(R.id.bodyAndMeasureTextView, 15);
        sparseIntArray.put(R.id.bodyAndMeasureRecyclerView, 16);
        sparseIntArray.put(R.id.sizeGroup, 17);
        sparseIntArray.put(R.id.colorOptionsTextView, 18);
        sparseIntArray.put(R.id.colorOptionsRecyclerView, 19);
        sparseIntArray.put(R.id.buyNowButton, 20);
        sparseIntArray.put(R.id.frame, 21);
        sparseIntArray.put(R.id.tabLayoutNew, 22);
        sparseIntArray.put(R.id.tab1, 23);
        sparseIntArray.put(R.id.deliveryDatesTitleTextView, 24);
        sparseIntArray.put(R.id.deliveryDatesValueTextView, 25);
        sparseIntArray.put(R.id.productDetailsTitleTextView, 26);
        sparseIntArray.put(R.id.productDetailsRecyclerView, 27);
        sparseIntArray.put(R.id.modelMeasurementsTextView, 28);
        sparseIntArray.put(R.id.modelMeasurementsRecyclerView, 29);
        sparseIntArray.put(R.id.explanationTitleTextView, 30);
        sparseIntArray.put(R.id.explanationValueTextView, 31);
        sparseIntArray.put(R.id.tab2, 32);
        sparseIntArray.put(R.id.returnPolicyTitleTextView, 33);
        sparseIntArray.put(R.id.returnPolicyValueTextView, 34);
        sparseIntArray.put(R.id.relatedProductsTextView, 35);
        sparseIntArray.put(R.id.relatedProductsRecyclerView, 36);
        sparseIntArray.put(R.id.recommendedProductsTextView, 37);
        sparseIntArray.put(R.id.recommendedProductsRecyclerView, 38);
        sparseIntArray.put(R.id.relatedProductsSpace, 39);
        sparseIntArray.put(R.id.commentsTextView, 40);
        sparseIntArray.put(R.id.commentsUnderlineView, 41);
        sparseIntArray.put(R.id.commentsLayout, 42);
        sparseIntArray.put(R.id.commentProductImageView, 43);
        sparseIntArray.put(R.id.commentTitleTextView, 44);
        sparseIntArray.put(R.id.commentAverageTextView, 45);
        sparseIntArray.put(R.id.commentStarTextView, 46);
        sparseIntArray.put(R.id.commentsLabelTextView, 47);
        sparseIntArray.put(R.id.commentsLabelUnderlineView, 48);
        sparseIntArray.put(R.id.commentsRecyclerView, 49);
        sparseIntArray.put(R.id.commentsGroup, 50);
        sparseIntArray.put(R.id.productSoldOutTextView, 51);
        sparseIntArray.put(R.id.backButton, 52);
        sparseIntArray.put(R.id.cartButton, 53);
        sparseIntArray.put(R.id.sizeButton, 54);
        sparseIntArray.put(R.id.colorButton, 55);
        sparseIntArray.put(R.id.addToCartButton, 56);
        // Adding a view here means raising the slot count passed to mapBindings to match, which is
        // currently 58 for slots 0 to 57.
        sparseIntArray.put(R.id.progressBar, 57);
    }

    /**
     * Must receive a view inflated from the matching layout, because every slot is cast to a fixed
     * widget type.
     */
    public ProductDetailBinding(final View view) {
        // 58 slots: the root at 0 plus the 57 ids above. A slot whose id is absent from the layout
        // stays null.
        Object[] os = ViewDataBinding.mapBindings(null, view, 58, null, indexByViewId);
        // Slot 0 is cast to ConstraintLayout and given to the superclass; a root of a different
        // type throws ClassCastException at this point.
        super(view, (ConstraintLayout) os[0]);
        synchronized (this) {
            // Marks a first bind as pending, replacing the field's starting value of -1.
            this.dirtyFlags = 2;
        }
        // Casts check types only. addToCartButton, sizeButton and colorButton are cast to
        // TextView, so any TextView subclass, including Button, passes for them.
        TextView addToCartButton = (TextView) os[56];
        ImageView backButton = (ImageView) os[52];
        RecyclerView bodyAndMeasureRecyclerView = (RecyclerView) os[16];
        TextView bodyAndMeasureTextView = (TextView) os[15];

        // buyNowButton is the only slot cast to Button; a plain TextView with this id would throw
        // ClassCastException.
        Button buyNowButton = (Button) os[20];
        ImageView cartButton = (ImageView) os[53];
        TextView colorButton = (TextView) os[55];

        RecyclerView colorOptionsRecyclerView = (RecyclerView) os[19];
        TextView colorOptionsTextView = (TextView) os[18];
        TextView commentAverageTextView = (TextView) os[45];

        ImageView commentProductImageView = (ImageView) os[43];
        TextView commentStarTextView = (TextView) os[46];

        TextView commentTitleTextView = (TextView) os[44];
        // Group is ConstraintLayout's helper that controls the visibility of the views it
        // references.
        Group commentsGroup = (Group) os[50];

        TextView commentsLabelTextView = (TextView) os[47];
        // Cast to plain View, so any widget type with this id is accepted.
        View commentsLabelUnderlineView = (View) os[48];

        LinearLayout commentsLayout = (LinearLayout) os[42];
        RecyclerView commentsRecyclerView = (RecyclerView) os[49];

        TextView commentsTextView = (TextView) os[40];
        View commentsUnderlineView = (View) os[41];

        TextView deliveryDatesTitleTextView = (TextView) os[24];
        TextView deliveryDatesValueTextView = (TextView) os[25];

        LinearLayout discountLinearLayout = (LinearLayout) os[7];
        TextView discountPriceTextView = (TextView) os[9];
        TextView discountTitleTextView = (TextView) os[8];

        TextView explanationTitleTextView = (TextView) os[30];
        TextView explanationValueTextView = (TextView) os[31];

        ImageView favoritesButton = (ImageView) os[5];
        LinearLayout frame = (LinearLayout) os[21];
        // The included view is optional: it is bound only when the layout has a view with id
        // include, because otherwise its slot is null.
        if (os[1] != null) {
            StatusViewHelper.bind((View) os[1]);
        }

        RecyclerView modelMeasurementsRecyclerView = (RecyclerView) os[29];
        TextView modelMeasurementsTextView = (TextView) os[28];

        LinearLayout priceLinearLayout = (LinearLayout) os[10];
        TextView priceMarketTextView = (TextView) os[12];
        TextView priceTextView = (TextView) os[13];

        // ViewPager2 and TabLayout come from AndroidX and Material, so the layout must use these
        // classes or their subclasses.
        ViewPager2 productDetailViewPager2 = (ViewPager2) os[3];
        RecyclerView productDetailsRecyclerView = (RecyclerView) os[27];
        TextView productDetailsTitleTextView = (TextView) os[26];
        TextView productSoldOutTextView = (TextView) os[51];
        ProgressBar progressBar = (ProgressBar) os[57];

        RecyclerView recommendedProductsRecyclerView = (RecyclerView) os[38];
        TextView recommendedProductsTextView = (TextView) os[37];
        RecyclerView relatedProductsRecyclerView = (RecyclerView) os[36];
        Space relatedProductsSpace = (Space) os[39];
        TextView relatedProductsTextView = (TextView) os[35];
        TextView returnPolicyTitleTextView = (TextView) os[33];
        TextView returnPolicyValueTextView = (TextView) os[34];

        ScrollView scrollView = (ScrollView) os[2];
        ImageView shareButton = (ImageView) os[4];
        TextView sizeButton = (TextView) os[54];
        Group sizeGroup = (Group) os[17];
        TextView sizeTextView = (TextView) os[14];

        // Clears the root's tag once mapBindings is done with it.
        this.rootLayout.setTag(null);

        LinearLayout tab1 = (LinearLayout) os[23];
        LinearLayout tab2 = (LinearLayout) os[32];
        TabLayout tabLayout = (TabLayout) os[6];
        TabLayout tabLayoutNew = (TabLayout) os[22];
        TextView titleTextView = (TextView) os[11];
        // Registers this binding on the root so DataBindingUtil.getBinding(view) returns it. This
        // comes after all the casts, so a failed cast leaves no binding attached to the view.
        view.setTag(R.id.dataBinding, this);

        // Schedules executeBindings; with no bound expressions, that only clears dirtyFlags.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression writes to any view, so clearing the flag is the whole bind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Restores the pending value before requestRebind schedules a bind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No fields are observed.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // Returning false means that a change in an observable never triggers a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Stays true only for variable 2.
        boolean isSet = true;
        if (2 == variableId) {
            // The cast rejects a value of any other type with ClassCastException; null passes.
            ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) variable;
        } else {
            // Returning false tells data binding that this layout declares no variable with that
            // id.
            isSet = false;
        }
        return isSet;
    }

    @Override
    public final void updateUi() {
    }
}

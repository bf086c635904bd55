/*
 * Base binding for a related-products block that holds its recycler view, title text view and root
 * layout as final fields, plus a public relatedProducts slot that the subclass fills from
 * setVariable().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.api.response.RelatedProductResponseList;

public abstract class RelatedProductsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recommendedProductsRecyclerView;
    @NonNull
    public final TextView recommendedProductsTextView;
    @NonNull
    public final ConstraintLayout rootLayout;

    // variables
    public RelatedProductResponseList relatedProducts;

    /**
     * Parameters come in the order recycler view, text view, root, and subclasses must pass their
     * slots in this order.
     */
    public RelatedProductsBinding(View _root
        , RecyclerView recommendedProductsRecyclerView
        , TextView recommendedProductsTextView
        , ConstraintLayout rootLayout
    ) {
        // Zero local fields, so relatedProducts is not observed.
        super(null, _root, 0);
        this.recommendedProductsRecyclerView = recommendedProductsRecyclerView;
        this.recommendedProductsTextView = recommendedProductsTextView;
        this.rootLayout = rootLayout;
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.app.sefamerve.api.response.CommentResponse;

/**
 * Binds one comment row: the rating glyphs, name, date and text.
 */
public final class CommentBinding extends CommentBindingBase {

    /**
     * Slots 1 to 4 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ratingTextView, 1);
        viewIdMap.put(R.id.nameTextView, 2);
        viewIdMap.put(R.id.dateTextView, 3);
        viewIdMap.put(R.id.commentTextView, 4);
    }

    /**
     * The initial -1 has every bit set; the constructor then sets 2.
     */
    public long dirtyFlags = -1;

    public CommentBinding(final View root) {
        // 5 slots: the root plus 4 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private CommentBinding(final View root, final Object[] os) {
        // Indexes 1 to 4 go to the base's rating, name, date and comment views, in that order.
        super(root, (TextView) os[1], (TextView) os[2], (TextView) os[3], (TextView) os[4]);
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to the views; clearing the flags is all a rebind does here.
        synchronized(this) {
            // Clears all flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending while any bit is set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Same value the constructor sets, followed by a rebind request.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // No fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 2 is accepted. Any other id returns false and leaves commentResponse
        // unchanged.
        if (2 == variableId) {
            // A wrong type throws ClassCastException; null is stored as null.
            commentResponse = (CommentResponse) variable;
            return true;
        }
        return false;
    }
}

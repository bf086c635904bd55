/*
 * Concrete binding for a row layout with an icon image and a title text. The constructor finds
 * both views by id, hands them to the superclass and schedules a first bind. A dirtyFlags value
 * tracks whether a bind is pending, and executeBindings only clears it. setVariable accepts id 2
 * as an IconItemModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;

import drawermenu.IconItemModel;

/**
 * Binding for an icon-and-title row. It stores the IconItemModel in itemModel but never pushes it
 * into the views.
 */
public final class IconTitleItemBindingImpl extends ImageTextBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * layout.
     */
    public static final SparseIntArray indexByViewId;
    /**
     * A nonzero value means a bind is pending; every read and write happens under this instance's
     * lock.
     */
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.iconImageView, 1);
        sparseIntArray.put(R.id.titleTextView, 2);
    }

    public IconTitleItemBindingImpl(final View view) {
        // Three slots: 0 for the root, 1 for the icon and 2 for the title.
        Object[] os = ViewDataBinding.mapBindings(null, view, 3, null, indexByViewId);
        super(view, (ImageView) os[1], (TextView) os[2]);
        synchronized (this) {
            // A value of 2 marks the binding dirty, so hasPendingBindings is true until the first
            // executeBindings.
            this.dirtyFlags = 2;
        }
        ((LinearLayout) os[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;
        if (2 == variableId) {
            // A value of another type throws ClassCastException; null passes the cast.
            itemModel = (IconItemModel) variable;
        } else {
            isSet = false;
        }
        return isSet;
    }
}

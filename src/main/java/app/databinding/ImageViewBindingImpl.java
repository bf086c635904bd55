/*
 * Concrete binding for a ConstraintLayout that holds one image. The constructor maps the views,
 * passes the root and the image to the superclass, tags the root view with this binding and
 * requests a first bind. Pending work is tracked by dirtyFlags alone. setVariable accepts variable
 * 2 as a DiscoverBannerModel and reports every other id as not set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;

import discoverscreen.DiscoverBannerModel;

public final class ImageViewBindingImpl extends RootLayoutBindingBase {
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.textView, 1);
    }

    public ImageViewBindingImpl(final View view) {
        // Two slots: the root at 0, and at 1 the view with id textView, which is cast to
        // ImageView.
        Object[] os = ViewDataBinding.mapBindings(null, view, 2, null, indexByViewId);
        super(null, view, 0, (ConstraintLayout) os[0], (ImageView) os[1]);
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag(null);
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
        // Schedules executeBindings through ViewDataBinding's rebind mechanism.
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
            DiscoverBannerModel discoverBannerModel = (DiscoverBannerModel) variable;
        } else {
            // Returning false tells data binding that this layout has no such variable.
            isSet = false;
        }
        return isSet;
    }
}

/*
 * Binds the splash screen layout, a ConstraintLayout root with one logo image. The constructor
 * maps two slots, hands the root to ConstraintBindingBase, casts the logo slot to ImageView, tags
 * the root with this binding and requests a first bind. dirtyFlags, under the instance lock,
 * tracks a pending bind. setVariable accepts id 2 as a SplashViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;

import app.splash.SplashViewModel;

public final class SplashBinding extends ConstraintBindingBase {
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.splashLogoImageView, 1);
    }

    public SplashBinding(final View view) {
        // Slot 0 is the root and slot 1 the view with id splashLogoImageView.
        Object[] os = ViewDataBinding.mapBindings(null, view, 2, null, indexByViewId);
        super(view, (ConstraintLayout) os[0]);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Throws ClassCastException if the logo view is not an ImageView.
        ImageView splashLogoImageView = (ImageView) os[1];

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
        // Schedules a bind after marking the state stale.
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
            // Any other type throws ClassCastException; null passes.
            SplashViewModel splashViewModel = (SplashViewModel) variable;
        } else {
            isSet = false;
        }
        return isSet;
    }

    @Override
    public final void bindViewModel() {
    }
}

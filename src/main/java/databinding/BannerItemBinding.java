package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding.SimpleBindingBase;

import com.app.sefamerve.R;
import discoverscreen.DiscoverBannerModel;

/**
 * Binds one banner image; the ImageView is the root, found by the tag, not by its id.
 */
public final class BannerItemBinding extends SimpleBindingBase {

    public final ImageView imageView;

    // values
    public DiscoverBannerModel model;

    public BannerItemBinding(final View root) {
        // 1 slot: the root alone, found by its tag.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // os holds the root view alone
    private BannerItemBinding(final View root, final Object[] os) {
        super(root);
        // The layout's root must be an ImageView, or this cast throws.
        this.imageView = (ImageView) os[0];
        // The tag is only needed while mapBindings finds the view; it is cleared after.
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 2 sets model; any other id returns false and leaves model unchanged.
        if (2 == variableId) {
            // A wrong type throws ClassCastException; null is stored as null.
            model = (DiscoverBannerModel) variable;
            return true;
        }
        return false;
    }
}

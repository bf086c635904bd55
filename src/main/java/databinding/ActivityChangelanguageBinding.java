package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.SimpleBindingBase;
import com.app.sefamerve.R;

/**
 * Binds the language and country screen. The views are reached through their ids, so this
 * binding keeps none of them.
 */
public final class ActivityChangelanguageBinding extends SimpleBindingBase {

    /**
     * Slots 1 to 8 follow the put order. Slot 0 stays the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers must stay 1 to 8 to fit the 9 slots passed to mapBindings; a new view needs
        // both changed.
        viewIdMap.put(R.id.turkishButton, 1);
        viewIdMap.put(R.id.englishButton, 2);
        viewIdMap.put(R.id.frenchButton, 3);
        viewIdMap.put(R.id.arabicButton, 4);
        viewIdMap.put(R.id.deutschButton, 5);
        viewIdMap.put(R.id.shippingCountryTextView, 6);
        viewIdMap.put(R.id.countriesSpinner, 7);
        viewIdMap.put(R.id.startShoppingButton, 8);
    }

    public ActivityChangelanguageBinding(final View root) {
        // 9 slots: the root plus 8 mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
    }

    // os holds the views found under root, indexed as in viewIdMap; 0 is the root view
    private ActivityChangelanguageBinding(final View root, final Object[] os) {
        // The base keeps root before any tag is set on it.
        super(root);
        // the views are only type-checked
        Button turkishButton = (Button) os[1];
        Button englishButton = (Button) os[2];
        Button frenchButton = (Button) os[3];
        Button arabicButton = (Button) os[4];
        Button deutschButton = (Button) os[5];
        TextView shippingCountryTextView = (TextView) os[6];
        Spinner countriesSpinner = (Spinner) os[7];
        Button startShoppingButton = (Button) os[8];
        ((ConstraintLayout) os[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 2;
        }
        // Schedules the first executeBindings pass for the flag just set.
        requestRebind();
    }
}

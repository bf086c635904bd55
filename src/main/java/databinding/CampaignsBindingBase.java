package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the campaigns binding, and exposes no views.
 */
public abstract class CampaignsBindingBase extends ViewDataBinding {

    /**
     * Nothing is observed, so no field change ever schedules a rebind here.
     */
    public CampaignsBindingBase(View view) {
        // No binding component, and no observed fields.
        super(null, view, 0);
    }
}

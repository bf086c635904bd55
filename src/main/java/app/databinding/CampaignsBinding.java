package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import campaigns.CampaignModel;
import databinding.CampaignsBindingBase;

public final class CampaignsBinding extends CampaignsBindingBase {

	/**
	 * Slot 1 is the list and slot 2 the progress bar.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.campaignsRecyclerView, 1); viewIdMap.put(R.id.progressBar, 2); }

	public long dirtyFlags = -1;

	public CampaignsBinding(final View root) {
		// 3 slots: the root plus two views.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private CampaignsBinding(final View root, final Object[] os) {
		super(root);
		// the other views are only type-checked
		RecyclerView campaignsRecyclerView = (RecyclerView) os[1];
		ProgressBar progressBar = (ProgressBar) os[2];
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
			// Clears all flags.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean hasPendingBindings() {
		// True while any bit is set.
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		// Marks the binding dirty again.
		synchronized(this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 2:
				CampaignModel campaignModel = (CampaignModel) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

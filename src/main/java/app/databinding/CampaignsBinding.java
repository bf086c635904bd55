package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import campaigns.CampaignModel;

public final class CampaignsBinding extends SimpleBindingBase {

	/**
	 * Slot 1 is the list and slot 2 the progress bar.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.ViewIds.campaignsRecyclerView, 1); viewIdMap.put(R.ViewIds.progressBar, 2); }

	public long dirtyFlags = -1;

	public CampaignsBinding(final View root) {
		// 3 slots: the root plus two views.
		this(root, ViewDataBinding.f(null, root, 3, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private CampaignsBinding(final View root, final Object[] os) {
		super(root);
		// the other views are only type-checked
		RecyclerView campaignsRecyclerView = (RecyclerView) os[1];
		ProgressBar progressBar = (ProgressBar) os[2];
		((ConstraintLayout) os[0]).setTag(null);
		root.setTag(R.ViewIds.dataBinding, this);
		synchronized(this) {
			// Written under the lock that a() and c() share.
			dirtyFlags = 2;
		}
		g();
	}
	@Override
    public final void a() {
			// Clears all flags.
			synchronized(this) {
				dirtyFlags = 0;
			}
	}

	@Override
    public final boolean c() {
		// True while any bit is set.
		synchronized(this) {
            return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean h(int analyte, Object state) {
		boolean variableSet = true;
		switch(analyte) {
			case 2:
				CampaignModel campaignModel = (CampaignModel) state;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

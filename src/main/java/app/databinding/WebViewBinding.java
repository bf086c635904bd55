package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import web.WebPageModel;
import common.StatusViewHelper;
import com.app.sefamerve.R;

public final class WebViewBinding extends BaseBinding {

	/**
	 * Slot 1 holds the included layout. Slots 2 to 4 hold the plain views.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {viewIdMap.put(R.id.include, 1); viewIdMap.put(R.id.statusView, 2); viewIdMap.put(R.id.webView, 3); viewIdMap.put(R.id.progressBar, 4); }

	public long dirtyFlags = -1;

	public WebViewBinding(final View root) {
		// 5 slots: the root plus four mapped views.
		this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
	}

	// os holds the views found under root, indexed as in viewIdMap; 0 is the root view
	private WebViewBinding(final View root, final Object[] os) {
		super(root);
		// binds the included layout, if present
		if (os[1] != null)
			StatusViewHelper.bind((View) os[1]);
		// the other views are only type-checked
		ProgressBar progressBar = (ProgressBar) os[4];
		ConstraintLayout statusView = (ConstraintLayout) os[2];
		WebView webView = (WebView) os[3];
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
		// True while any flag bit is set.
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
	public final void bindModel() {
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 2:
				WebPageModel webPage = (WebPageModel) variable;
				variableSet = true;
				break;
			default:
				variableSet = false;
		}
        return variableSet;
	}
}

/*
 * Handles editor actions on the main search field. Each action first logs the text and sends a
 * Firebase Analytics search event. On a search action with non-empty text, it follows the first
 * autocomplete suggestion's link when the text matches that suggestion exactly. Otherwise it
 * builds a product list request URL from the keyword and navigates from discover to the product
 * list with it.
 */
package app.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.app.sefamerve.activity.TestActivity;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.helper.ViewHelper;

// Logs the typed search term and runs the search when the search action is pressed.
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MainActivity activity = this.activity;
        // The text is not trimmed, so two spaces have length 2 and are searched as a keyword.
        String searchTerm = textView.getText().toString();
        com.blankj.utilcode.util.LogUtils.d("samsamsamsam", searchTerm);
        Bundle bundle = new Bundle();
        bundle.putString("event", "search");
        bundle.putString("search_term", searchTerm);
        // The event is sent before the action id is checked, so every editor action, not only
        // search, and even empty text, is logged.
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("search", bundle);
        // A fixed search term opens the test screen.
        if (searchTerm.equals("aer521+%+^'^+%%&fpbmnGFBRwepeqfdsf545045sfm")) {
            ActivityUtils.startActivity(TestActivity.class);
        }
        // Other actions, and empty terms, do nothing further.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchTerm.length() > 0) {
            com.blankj.utilcode.util.LogUtils.d("SEARCH_THIS_PARAM", searchTerm);
            // Only the first suggestion is compared, and equals is case-sensitive: with a first
            // suggestion of "shoes", typing "Shoes" falls through to the keyword search.
            if (activity.getAutoCompleteItems().size() > 0 && searchTerm.equals(activity.getAutoCompleteItems().get(0).getValue())) {
                ViewHelper.handleLinkClick(activity.getAutoCompleteItems().get(0).getRest_link(), activity, textView.getId());
                KeyboardUtils.hideSoftInput(activity);
            } else {
                // Search state is cleared and the back stack popped before the navigate call that
                // starts from discover.
                activity.clearSearch();
                // The term is URL-encoded, so spaces, '&', '#' and '+' stay in the keyword.
                String url = config.AppConfig.getApiUrl() + "1.5/product/products?keyword=" + Uri.encode(searchTerm);
                com.blankj.utilcode.util.LogUtils.d("PHOTO_SEARCH_URL", url);
                Pair[] pairs = new Pair[1];
                String requestUrlKey = ProductListFragment.PARAM_REQUEST_URL;
                pairs[0] = new Pair<>(requestUrlKey, url);
                // The URL reaches ProductListFragment as one bundle entry under its
                // PARAM_REQUEST_URL key.
                Bundle args = BundleKt.bundleOf(pairs);
                activity.getNavController().popBackStack();
                activity.getNavController().navigate(R.id.action_discover_to_productList, args, null);
            }
        }
        // Returning false reports the action as not consumed, so the text view's default handling
        // still runs.
        return false;
    }
}

package app.listeners;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.app.sefamerve.activity.TestActivity;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import helper.KeyboardHelper;
import routing.LinkRouter;

// Logs the typed search term and runs the search when the search action is pressed.
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        MainActivity activity = this.activity;
        String searchTerm = textView.getText().toString();
        // The term is logged and the analytics event is sent for every editor action. This happens
        // before the action code is checked, even when the term is empty.
        com.blankj.utilcode.util.b_2.a("samsamsamsam", searchTerm);
        Bundle bundle = new Bundle();
        bundle.putString("event", "search");
        bundle.putString("search_term", searchTerm);
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("search", bundle);
        // A fixed search term opens the test screen.
        if (searchTerm.equals("aer521+%+^'^+%%&fpbmnGFBRwepeqfdsf545045sfm")) {
            ActivityUtils.startActivity(TestActivity.class);
        }
        // 3 is IME_ACTION_SEARCH. Other actions, and empty terms, do nothing further.
        if (i == 3 && searchTerm.length() > 0) {
            com.blankj.utilcode.util.b_2.a("SEARCH_THIS_PARAM", searchTerm);
            // The top suggestion's rest link is used only when suggestions exist and the term
            // matches the first suggestion's value.
            if (activity.suggestions.size() > 0 && hd.j_2.k0(searchTerm, activity.suggestions.get(0).getValue())) {
                LinkRouter.openRestLink(activity.suggestions.get(0).getRest_link(), activity, textView.getId());
                KeyboardHelper.hideKeyboard(activity);
            } else {
                activity.clearSearch();
                // The term is appended as typed, so it is not URL-encoded.
                String url = "https://www.store.example/rest/1.5/product/products?keyword=" + searchTerm;
                com.blankj.utilcode.util.b_2.a("PHOTO_SEARCH_URL", url);
                oc.g_2[] pairs = new oc.g_2[1];
                String requestUrlKey = ProductListFragment.PARAM_REQUEST_URL;
                pairs[0] = new oc.g_2<>(requestUrlKey, url);
                Bundle args = e9.a_2.b(pairs);
                activity.getNavController().j();
                activity.getNavController().navigate(R.id.action_discover_to_productList, args, null);
            }
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}

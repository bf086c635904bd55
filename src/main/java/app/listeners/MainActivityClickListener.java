/*
 * Handles two toolbar clicks in MainActivity, picked by kind. Kind 0 enables the search field,
 * moves the cursor to the end of its text, navigates from discover to autocomplete, forces the
 * keyboard up, flags that search is cleared on back and focuses the field. Other kinds toggle the
 * start drawer when the toolbar is enabled, and otherwise act as a back press. The search field
 * and drawer are looked up through findCachedView on every use.
 */
package app.listeners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.blankj.utilcode.util.Utils;

// Kind 0 opens the search field, any other kind toggles the drawer or goes back.
public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    ((EditText) activity.findCachedView(R.id.searchEditText)).setEnabled(true);
                    ((EditText) activity.findCachedView(R.id.searchEditText))
                            .setSelection(((EditText) activity.findCachedView(R.id.searchEditText)).getText().toString().length());
                    // This navigate call assumes the current destination is discover, since the
                    // action id starts there.
                    activity.getNavController().navigate(R.id.action_discover_to_autoComplete, null, null);
                    // The input method service is taken from the application context via
                    // Utils.getApp(), not from the activity.
                    InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // If the service is missing, the keyboard toggle is skipped.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                    // The flag is set before focus is requested, so it is already on when the
                    // field gains focus.
                    activity.setClearSearchOnBack(true);
                    ((EditText) activity.findCachedView(R.id.searchEditText)).setFocusableInTouchMode(true);
                    ((EditText) activity.findCachedView(R.id.searchEditText)).requestFocus();
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    // With the toolbar enabled the drawer flips on its current state: open closes
                    // it, closed opens it.
                    if (activity.getToolbarEnabled()) {
                        if (!((DrawerLayout) activity.findCachedView(R.id.drawerLayout)).isDrawerOpen(Gravity.START)) {
                            ((DrawerLayout) activity.findCachedView(R.id.drawerLayout)).openDrawer(Gravity.START);
                        } else {
                            ((DrawerLayout) activity.findCachedView(R.id.drawerLayout)).closeDrawer(Gravity.START);
                        }
                    } else {
                        // With the toolbar disabled the same button works as the system back key.
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}

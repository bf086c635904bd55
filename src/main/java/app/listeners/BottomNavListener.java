/*
 * Maps a bottom navigation tap to a navigate call on MainActivity's NavController, using the menu
 * item id itself as the destination id. Each of the five menu items must therefore share its id
 * with a navigation destination. Any other id is ignored.
 */
package app.listeners;

import android.view.MenuItem;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.google.android.material.navigation.NavigationBarView;

// Navigates to the destination of the tapped bottom navigation item.
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity activity = this.activity;
        switch (menuItem.getItemId()) {
            case R.id.nav_frag1:
                activity.getNavController().navigate(R.id.nav_frag1, null, null);
                break;
            case R.id.nav_frag2:
                activity.getNavController().navigate(R.id.nav_frag2, null, null);
                break;
            case R.id.nav_frag3:
                activity.getNavController().navigate(R.id.nav_frag3, null, null);
                break;
            case R.id.nav_frag4:
                activity.getNavController().navigate(R.id.nav_frag4, null, null);
                break;
            case R.id.nav_frag5:
                activity.getNavController().navigate(R.id.nav_frag5, null, null);
                break;
            default:
                break;
        }
        // Returning false tells NavigationBarView not to show the tapped item as selected, even
        // when navigation ran.
        return false;
    }
}

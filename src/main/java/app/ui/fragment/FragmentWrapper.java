/*
 * Wraps a Fragment by passing it to BaseFragmentHolder, adding nothing else.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentWrapper extends BaseFragmentHolder {

    public FragmentWrapper(Fragment fragment) {
        super(fragment);
    }
}

package app.ui.fragment;

import androidx.fragment.app.Fragment;

/** Holds a fragment for code that takes either kind of fragment. */
public abstract class BaseFragmentHolder {

    /**
     * This is final and set only in the constructor, so a holder never switches to another
     * fragment.
     */
    public final Fragment supportFragment;

    public BaseFragmentHolder(Fragment fragment) {
        this.supportFragment = fragment;
    }
}

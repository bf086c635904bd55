/*
 * Routes a click on the register screen to one of two static RegisterFragment handlers, passing
 * the fragment and the clicked view, with the choice made by the action number fixed at
 * construction.
 */
package app.reporting;

import android.view.View;

import com.app.sefamerve.fragment.register.RegisterFragment;

public final class RegisterFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterFragment fragment;

    /**
     * The argument order differs from the field order: the fragment comes first, then the action.
     */
    public RegisterFragmentClickListener(RegisterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 is the Facebook sign-up button; every other value, not just 1, cancels two-factor.
        switch (action) {
            case 0:
                RegisterFragment.onFacebookRegisterClick(fragment, view);
                break;
            default:
                RegisterFragment.invokeCheckTwoFactorCancel(fragment, view);
                break;
        }
    }
}

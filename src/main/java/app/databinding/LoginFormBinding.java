/*
 * Binds the login form layout: the constructor maps thirteen view slots, casts each one by type,
 * tags the root with this binding and marks it dirty. requestRebind() leads to executeBindings(),
 * which zeroes the flags, while hasPendingBindings() reports whether any flag is set and
 * invalidateAll() restores the 0x2 mark. setVariable() accepts id 2 but keeps no reference to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.app.sefamerve.R;

public final class LoginFormBinding extends LoginBindingBase  {

    /**
     * Maps view ids to slots 1 to 12; slot 0 is the root layout, so the count passed to
     * mapBindings is 13.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.emailOrPhoneTextInputLayout, 1);
        viewIndexMap.put(R.id.emailOrPhoneEditText, 2);
        viewIndexMap.put(R.id.passwordTextInputLayout, 3);
        viewIndexMap.put(R.id.passwordEditText, 4);
        viewIndexMap.put(R.id.forgotPasswordButton, 5);
        viewIndexMap.put(R.id.loginButton, 6);
        viewIndexMap.put(R.id.orTextView, 7);
        viewIndexMap.put(R.id.facebookLoginButton, 8);
        viewIndexMap.put(R.id.whatsappLoginButton, 9);
        viewIndexMap.put(R.id.orForgotPasswordTextView, 10);
        viewIndexMap.put(R.id.guestLoginButton, 11);
        viewIndexMap.put(R.id.testActivityButton, 12);
    }

    public LoginFormBinding(@NonNull View root) {
        // collects the layout's views by their index
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, viewIndexMap));
    }
    /**
     * The casts below rely on each index matching viewIndexMap; for example passwordEditText maps
     * to 4, so ignore[4] is cast to TextInputEditText.
     */
    private LoginFormBinding(android.view.View root, Object[] ignore) {
        super(root,
        (androidx.constraintlayout.widget.ConstraintLayout) ignore[0]);
        // Each cast throws ClassCastException if the view in that slot has another type, so a
        // changed layout fails at construction.
        final androidx.appcompat.widget.AppCompatButton appCompatButton0 = (androidx.appcompat.widget.AppCompatButton) ignore[8];
        final android.widget.TextView textView1 = (android.widget.TextView) ignore[5];
        final android.widget.TextView textView2 = (android.widget.TextView) ignore[11];
        final androidx.appcompat.widget.AppCompatButton appCompatButton1 = (androidx.appcompat.widget.AppCompatButton) ignore[6];
        final android.widget.TextView textView3 = (android.widget.TextView) ignore[10];
        final android.widget.TextView textView4 = (android.widget.TextView) ignore[7];
        final android.widget.TextView textView5 = (android.widget.TextView) ignore[12];
        final androidx.appcompat.widget.AppCompatButton appCompatButton2 = (androidx.appcompat.widget.AppCompatButton) ignore[9];
        final com.google.android.material.textfield.TextInputEditText textInputEditText1 = (com.google.android.material.textfield.TextInputEditText) ignore[2];
        final com.google.android.material.textfield.TextInputEditText textInputEditText2 = (com.google.android.material.textfield.TextInputEditText) ignore[4];
        final com.google.android.material.textfield.TextInputLayout textInputLayout1 = (com.google.android.material.textfield.TextInputLayout) ignore[1];
        final com.google.android.material.textfield.TextInputLayout textInputLayout2 = (com.google.android.material.textfield.TextInputLayout) ignore[3];
        // Clears the tag the layout left on the root once mapping has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where
        // DataBindingUtil.getBinding() looks it up.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run after super() returns, so the all-ones default is in place only
        // until this block replaces it.
        synchronized(this) {
            // Leaves only bit 0x2 dirty, so hasPendingBindings() returns true until
            // executeBindings() runs.
            mDirtyFlags = 0x2L;
        }
        // requests a rebind
        requestRebind();
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        // Runs under the object's lock, so a concurrent hasPendingBindings() sees either the old
        // flags or zero.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty again
    @Override
    public void invalidateAll() {
        // Uses the same 0x2 value as construction, so an invalidated binding looks like a new one
        // to hasPendingBindings().
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // no observed fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no field change needs a rebind.
        return false;
    }

    // variable id 2 is only checked for its type
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Null passes the cast and a different type throws ClassCastException; the value is
            // then dropped.
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else {
            // Any id other than 2 returns false, which tells the caller this layout does not use
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

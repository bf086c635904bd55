/*
 * Binds the registration form layout. mapBindings fills 18 slots: slot 0 goes to the superclass as
 * the root ConstraintLayout, and slots 1 to 17 are cast to their widget types. Bind state is a
 * single dirtyFlags value guarded by the instance lock. It is set to 2 when a bind is pending and
 * cleared by executeBindings. setVariable accepts only id 2, as a RegisterViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sefamerve.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import register.RegisterViewModel;

public final class RegisterFormBinding extends ConstraintBinding {
    /**
     * Maps each id to its slot, 1 to 17 with no gaps; the constructor casts os[n] for the id
     * mapped to n.
     */
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = indexByViewId = new SparseIntArray();
        sparseIntArray.put(R.id.facebookRegisterButton, 1);
        sparseIntArray.put(R.id.whatsappRegisterButton, 2);
        sparseIntArray.put(R.id.orTextView, 3);
        sparseIntArray.put(R.id.nameTextInputLayout, 4);
        sparseIntArray.put(R.id.nameEditText, 5);
        sparseIntArray.put(R.id.surnameTextInputLayout, 6);
        sparseIntArray.put(R.id.surnameEditText, 7);
        sparseIntArray.put(R.id.emailOrPhoneTextInputLayout, 8);
        sparseIntArray.put(R.id.emailOrPhoneRegisterEditText, 9);
        sparseIntArray.put(R.id.passwordTextInputLayout, 10);
        sparseIntArray.put(R.id.passwordRegisterEditText, 11);
        sparseIntArray.put(R.id.acceptNotifyLayout, 12);
        sparseIntArray.put(R.id.acceptNotifyCheckbox, 13);
        sparseIntArray.put(R.id.acceptNotifyTextView, 14);
        sparseIntArray.put(R.id.registerButton, 15);
        sparseIntArray.put(R.id.registerConfirmedTextView, 16);
        sparseIntArray.put(R.id.registerMessageTextView, 17);
    }

    public RegisterFormBinding(final View view) {
        // 18 slots: 17 ids plus the root. Adding an id means raising this count.
        Object[] os = ViewDataBinding.mapBindings(null, view, 18, null, indexByViewId);
        super(view, (ConstraintLayout) os[0]);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // A view whose class does not match its cast throws ClassCastException before the binding
        // is tagged on the root.
        CheckBox acceptNotifyCheckbox = (CheckBox) os[13];
        LinearLayout acceptNotifyLayout = (LinearLayout) os[12];
        TextView acceptNotifyTextView = (TextView) os[14];

        // Each TextInputEditText and its TextInputLayout wrapper have separate slots; for example,
        // nameTextInputLayout is at 4 and nameEditText at 5.
        TextInputEditText emailOrPhoneRegisterEditText = (TextInputEditText) os[9];

        TextInputLayout emailOrPhoneTextInputLayout = (TextInputLayout) os[8];

        // The Facebook, WhatsApp and register buttons must be AppCompatButton instances at runtime
        // for these casts to pass.
        AppCompatButton facebookRegisterButton = (AppCompatButton) os[1];
        TextInputEditText nameEditText = (TextInputEditText) os[5];

        TextInputLayout nameTextInputLayout = (TextInputLayout) os[4];
        TextView orTextView = (TextView) os[3];

        TextInputEditText passwordRegisterEditText = (TextInputEditText) os[11];

        TextInputLayout passwordTextInputLayout = (TextInputLayout) os[10];
        AppCompatButton registerButton = (AppCompatButton) os[15];
        TextView registerConfirmedTextView = (TextView) os[16];
        TextView registerMessageTextView = (TextView) os[17];

        TextInputEditText surnameEditText = (TextInputEditText) os[7];

        TextInputLayout surnameTextInputLayout = (TextInputLayout) os[6];
        AppCompatButton whatsappRegisterButton = (AppCompatButton) os[2];
        // Clears the root tag that mapBindings read.
        this.rootLayout.setTag(null);
        // After this call, DataBindingUtil.getBinding on the root returns this binding.
        view.setTag(R.id.dataBinding, this);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing to 0 ends the pending state; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the same pending value the constructor sets.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No fields are observed.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // No observable is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;
        if (2 == variableId) {
            // Throws ClassCastException for a value that is not a RegisterViewModel; null passes
            // the cast.
            RegisterViewModel registerViewModel = (RegisterViewModel) variable;
        } else {
            isSet = false;
        }
        return isSet;
    }
}

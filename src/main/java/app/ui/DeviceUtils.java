package app.ui;

import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.app.sefamerve.R;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.iap.InAppPurchaseLoggerManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;
import java.util.Map;

import kotlin.text.Regex;

import kotlinx.coroutines.internal.Symbol;

import org.json.JSONObject;

import prefs.SharedPrefs;

/**
 * Shared helpers for input dialogs, locale, store path, sensitive-field checks and purchase-cache
 * sync. INSTANCE is the shared instance.
 */
public class DeviceUtils {

    public static boolean debugEnabled;

    /** Whether the store path names the Huawei store. Off by default. */
    public static boolean useHuaweiStore;

    /** Whether a customer is logged in; the login and logout results set it. */
    public static boolean isLoggedIn;

    public static final DeviceUtils INSTANCE = new DeviceUtils();

    public static final Symbol noDecisionMarker = new Symbol("NO_DECISION");

    public static final Symbol retryAtomicMarker = new Symbol("RETRY_ATOMIC");

    public DeviceUtils() {
    }

    public DeviceUtils(DeviceUtils other, byte[] bytes) {
    }

    public DeviceUtils(int value) {
    }

    /**
     * The layout is cached in the dialog config under "[custom_view_input_layout]". A missing or
     * wrongly typed entry makes it look up md_input_layout in the custom view and cache that.
     */
    public static final TextInputLayout getInputLayout(MaterialDialog $this$getInputLayout) {
        Object it = $this$getInputLayout.getConfig().get("[custom_view_input_layout]");
        if (!(it instanceof TextInputLayout)) it = null;
        if ((TextInputLayout) it == null) {
            View view = DialogCustomViewExtKt.getCustomView($this$getInputLayout).findViewById(R.id.md_input_layout);
            it = view instanceof TextInputLayout ? (TextInputLayout)view : null;
            // This throws when the custom view holds no TextInputLayout, so the method never
            // returns null.
            if ((TextInputLayout) it == null) throw new IllegalStateException("You have not setup this dialog as an input dialog.");
            $this$getInputLayout.getConfig().put("[custom_view_input_layout]", (TextInputLayout) it);
        }
        return (TextInputLayout) it;
    }

    /**
     * This throws rather than return null when the layout has no EditText.
     */
    public static final EditText getInputField(MaterialDialog $this$getInputField) {
        EditText editText = getInputLayout($this$getInputField).getEditText();
        if (editText == null) throw new IllegalStateException("You have not setup this dialog as an input dialog.");
        else return editText;
    }

    public Object getNoValue() {
        // The value -1 marks an absent entry.
        return -1;
    }

    public static final String getAppVersion() {
        return "10.1.9".replace("-test", "");
    }

    public static final String getSelectedCountryCode() {
        String userSelectedCountry = SharedPrefs.getInstance().getString("SPPARAM_SELECTED_COUNTRY_CODE", "");
        // An empty stored code falls back to "TR".
        return userSelectedCountry.length() > 0 ? userSelectedCountry : "TR";
    }

    /**
     * Returns the language chosen by the user, else the device language if it is supported, else "tr".
     */
    public static final String getAppLanguage() {
        String userSelectedLanguage = SharedPrefs.getInstance().getString("SPPARAM_SELECTED_APP_LANGUAGE", "");
        if (userSelectedLanguage.length() > 0) {
            return userSelectedLanguage;
        }
        String language = Locale.getDefault().getLanguage();
        if (language != null) {
            // The hashCode only narrows the match, so each case still needs its equals check
            // because different strings can share a hash. A new language needs both its hash case
            // and its equals check.
            switch (language.hashCode()) {
                case 3121:
                    if (language.equals("ar")) {
                        return language;
                    }
                    break;

                case 3201:
                    if (language.equals("de")) {
                        return language;
                    }
                    break;

                case 3241:
                    if (language.equals("en")) {
                        return language;
                    }
                    break;

                case 3276:
                    if (language.equals("fr")) {
                        return language;
                    }
                    break;

                case 3710:
                    if (language.equals("tr")) {
                        return language;
                    }
                    break;

            }
        }
        return "tr";
    }

    /**
     * Example: with no Huawei store, Android 13, language "en" and country "TR", the path is
     * "/Android/13/10.1.9/sfm_app_ntv_and/en-TR". The Huawei flag adds a "/hwi_store" prefix.
     */
    public static final String getStorePath() {
        String path;
        StringBuilder builder = new StringBuilder();
        builder.append(useHuaweiStore ? "/hwi_store" : "");
        builder.append("/Android/");
        builder.append(Build.VERSION.RELEASE);
        builder.append('/');
        builder.append(getAppVersion());
        builder.append("/sfm_app_ntv_and/");
        builder.append(getAppLanguage());
        builder.append('-');
        builder.append(getSelectedCountryCode());
        path = builder.toString();
        return path;
    }

    /**
     * Returns true for text views holding passwords, card numbers, e-mail addresses
     * or input types 96, 112 and 3.
     */
    public static final boolean isValidInputField(View $this$isValidInputField) {
        if (!($this$isValidInputField instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) $this$isValidInputField;
        if (textView.getInputType() == 128 || textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            return true;
        }
        ViewHierarchy reader = ViewHierarchy.INSTANCE;
        String text = ViewHierarchy.getTextOfView(textView);
        // Whitespace is removed, so "4111 1111 1111 1111" counts as 16 digits.
        String digits = new Regex("\\s").replace(text, "");
        int length = digits.length();
        boolean isCardNumber = false;
        // Only 12 to 19 digits can count as a card number.
        if (length >= 12 && length <= 19) {
            // Luhn checksum, doubling every second digit from the right
            int sum = 0;
            // Example: "4111111111111111" gives 8 from the undoubled ones, 14 from seven doubled
            // ones and 8 from the doubled 4. The total of 30 passes.
            boolean doubleDigit = false;
            boolean allDigits = true;
            for (int index = length - 1; index >= 0; index--) {
                char charAt = digits.charAt(index);
                // Any non-digit rules out a card, however long the text is.
                if (!Character.isDigit(charAt)) {
                    allDigits = false;
                    break;
                }
                int digit = Character.digit((int) charAt, 10);
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                }
                if (doubleDigit) {
                    digit *= 2;
                    if (digit > 9) {
                        // This equals subtracting 9, so 7 doubled is 14, which becomes 5.
                        digit = digit % 10 + 1;
                    }
                }
                sum += digit;
                doubleDigit = !doubleDigit;
            }
            isCardNumber = allDigits && sum % 10 == 0;
        }
        // Card numbers and input types 96, 112 and 3 pass straight through. Other fields pass only
        // as type 32 or as text matching EMAIL_ADDRESS.
        if (!isCardNumber && textView.getInputType() != 96 && textView.getInputType() != 112
                && textView.getInputType() != 3) {
            boolean isEmail;
            if (textView.getInputType() == 32) {
                isEmail = true;
            } else {
                ViewHierarchy fieldReader = ViewHierarchy.INSTANCE;
                String fieldText = ViewHierarchy.getTextOfView(textView);
                // Empty text never counts as an e-mail address.
                isEmail = fieldText.length() == 0 ? false : Patterns.EMAIL_ADDRESS.matcher(fieldText).matches();
            }
            if (!isEmail) {
                return false;
            }
        }
        return true;
    }

    /**
     * This drops cached purchases whose token is already known and records the rest. It logs those
     * under a day old that have SKU details, then empties the cache.
     */
    public static final void syncPurchaseCache() {
        Map<String, JSONObject> purchaseDetailsMap = InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap();
        InAppPurchaseLoggerManager.filterPurchaseLogging(purchaseDetailsMap, InAppPurchaseBillingClientWrapper.Companion.getSkuDetailsMap());
        // The cache is cleared whether or not each entry was logged.
        purchaseDetailsMap.clear();
    }

}

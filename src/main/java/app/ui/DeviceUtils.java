/*
 * Gathers app-wide helpers: reading the input view of a MaterialDialog, building a store path from
 * the app version, language and country, spotting text views whose contents look sensitive, and
 * turning cached purchase details into purchase log calls. The language and country helpers first
 * read user choices from SharedPrefs, then fall back to the device locale or fixed defaults, and
 * getStorePath joins their results. syncPurchaseCache shares state with PurchaseStore and
 * PurchaseCache: it records unseen purchase tokens, logs recent purchases that have SKU details,
 * then empties the purchase details map. The class also serves as a Callback and as a map entry
 * default and value converter for SignalValue.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import billing.PurchaseCache;
import billing.PurchaseStore;

import callback.Callback;

import collections.Maps;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.app.sefamerve.R;
import com.google.android.material.textfield.TextInputLayout;

import geometry.PathSpec;

import input.TextFieldReader;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import prefs.SharedPrefs;

import purchase.PurchaseLogger;

import recaptcha.MapEntryDefault;
import recaptcha.SignalValue;
import recaptcha.ValueConverter;

import registry.Defaults;

import sync.Marker;

import text.StringUtils;
import text.TextRegex;

import util.StoreFlags;

public class DeviceUtils implements Callback, MapEntryDefault, ValueConverter {

    public static boolean debugEnabled;

    /** Whether a customer is logged in; the login and logout results set it. */
    public static boolean isLoggedIn;

    public static final DeviceUtils INSTANCE = new DeviceUtils();

    public static final Marker noDecisionMarker = new Marker("NO_DECISION");

    public static final Marker retryAtomicMarker = new Marker("RETRY_ATOMIC");

    public DeviceUtils() {
    }

    public DeviceUtils(DeviceUtils other, byte[] bytes) {
        Object defaultValue = Defaults.VALUE;
    }

    public DeviceUtils(int value) {
    }

    /**
     * Looks for the TextInputLayout cached in the dialog's config under
     * "[custom_view_input_layout]". On a miss, or if that entry is not a TextInputLayout, it
     * searches the custom view for md_input_layout, caches what it finds and returns it, so only
     * the first call walks the view tree. A dialog whose custom view lacks that view makes it
     * throw IllegalStateException.
     */
    public static final TextInputLayout getInputLayout(MaterialDialog $this$getInputLayout) {
        Object it = $this$getInputLayout.getConfig().get("[custom_view_input_layout]");
        if (!(it instanceof TextInputLayout)) it = null;
        if ((TextInputLayout) it == null) {
            View view = DialogCustomViewExtKt.getCustomView($this$getInputLayout).findViewById(R.id.md_input_layout);
            it = view instanceof TextInputLayout ? (TextInputLayout)view : null;
            if ((TextInputLayout) it == null) throw new IllegalStateException("You have not setup this dialog as an input dialog.");
            $this$getInputLayout.getConfig().put("[custom_view_input_layout]", (TextInputLayout) it);
        }
        return (TextInputLayout) it;
    }

    /**
     * Returns the EditText inside the dialog's input layout, and throws the same
     * IllegalStateException if the layout holds none.
     */
    public static final EditText getInputField(MaterialDialog $this$getInputField) {
        EditText editText = getInputLayout($this$getInputField).getEditText();
        if (editText == null) throw new IllegalStateException("You have not setup this dialog as an input dialog.");
        else return editText;
    }

    @Override
    public Object getNoValue() {
        // The no-value default is the number -1. Passed through convert, it becomes whatever
        // SignalValue.forNumber gives for -1, or UNRECOGNIZED.
        return -1;
    }

    @Override
    public Object convert(Object o) {
        // Numbers that SignalValue does not know make forNumber return null, and these come back
        // as UNRECOGNIZED rather than null. The argument must be an Integer or the cast throws.
        SignalValue value = SignalValue.forNumber((Integer)o);
        return (value == null) ? SignalValue.UNRECOGNIZED : value;
    }

    public void onDimensionsChanged(PathSpec $this$onDimensionsChanged, float degrees, float degrees2) {
        throw null;
    }

    public static final String getAppVersion() {
        // The result becomes the version segment of getStorePath.
        return StringUtils.replace("10.1.9", "-test", "");
    }

    /** The device's language code, such as "tr". */
    public static final String languageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The device's country code, such as "TR". */
    public static final String countryCode() {
        return Locale.getDefault().getCountry();
    }

    public static final String getSelectedCountryCode() {
        // A missing or empty stored choice gives "TR". Any non-empty stored value is returned as
        // is, without a check.
        String userSelectedCountry = SharedPrefs.getInstance().getString("SPPARAM_SELECTED_COUNTRY_CODE", "");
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
            // The switch matches on String.hashCode, and each case then confirms with equals,
            // since unequal strings can share a hash. For example, "ar" hashes to 97*31+114 =
            // 3121. Only ar, de, en, fr and tr pass; any other device language, such as "es",
            // falls through to "tr".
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
     * Builds the path in a fixed order: the optional Huawei prefix, the platform, the OS release,
     * the app version, a fixed segment, then language-country. For example, with useHuaweiStore
     * false, release "13", language "en" and no stored country, it gives
     * "/Android/13/<version>/sfm_app_ntv_and/en-TR".
     */
    public static final String getStorePath() {
        String path;
        StringBuilder builder = new StringBuilder();
        builder.append(StoreFlags.useHuaweiStore ? "/hwi_store" : "");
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
    public static final boolean isSensitiveField(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) view;
        // Both checks compare the whole input type, so only a type exactly equal to 128 counts
        // here. A password transformation on the view is enough by itself.
        if (textView.getInputType() == 128 || textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            return true;
        }
        String text = TextFieldReader.readText(textView);
        // Whitespace is stripped first, so a number written in groups separated by spaces is
        // measured by its digits alone against the 12 to 19 range below.
        String digits = new TextRegex("\\s").replace(text, "");
        int length = digits.length();
        boolean isCardNumber = false;
        if (length >= 12 && length <= 19) {
            // Luhn checksum, doubling every second digit from the right
            int sum = 0;
            boolean doubleDigit = false;
            boolean allDigits = true;
            // Walks from the last digit. Every second digit is doubled, and a doubled value above
            // 9 has its digits summed: 7 becomes 14, then 1 + 4 = 5. The number passes when the
            // total is a multiple of 10. Any non-digit ends the loop and rules out a card number.
            for (int index = length - 1; index >= 0; index--) {
                char charAt = digits.charAt(index);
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
                        digit = digit % 10 + 1;
                    }
                }
                sum += digit;
                doubleDigit = !doubleDigit;
            }
            isCardNumber = allDigits && sum % 10 == 0;
        }
        // Reached as a sensitive case only when no valid card number was found. The e-mail test
        // takes input type 32, or text matching Patterns.EMAIL_ADDRESS, and empty text never
        // counts.
        if (!isCardNumber && textView.getInputType() != 96 && textView.getInputType() != 112
                && textView.getInputType() != 3) {
            boolean isEmail;
            if (textView.getInputType() == 32) {
                isEmail = true;
            } else {
                String fieldText = TextFieldReader.readText(textView);
                isEmail = fieldText.length() == 0 ? false : Patterns.EMAIL_ADDRESS.matcher(fieldText).matches();
            }
            if (!isEmail) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs three passes over PurchaseCache.purchaseDetailsMap: it notes tokens, picks recent
     * purchases, then logs them. PurchaseStore.initialize runs before its token map, token set and
     * preferences are used below.
     */
    public static final void syncPurchaseCache() {
        PurchaseStore cacheStore = PurchaseStore.INSTANCE;
        PurchaseCache.Companion companion = PurchaseCache.companion;
        ConcurrentHashMap purchaseDetailsMap = PurchaseCache.purchaseDetailsMap;
        ConcurrentHashMap skuDetailsMap = PurchaseCache.skuDetailsMap;
        cacheStore.initialize();
        // Timestamps are in whole seconds, matching purchaseTime divided by 1000 below.
        long currentTimestamp = System.currentTimeMillis() / 1000;

        // Iterates over a copy so that entries can be removed from the live map
        for(Map.Entry entry : (Set<Map.Entry>) Maps.toMap(purchaseDetailsMap).entrySet()) {
            String key = (String)entry.getKey();
            JSONObject purchaseDetail = (JSONObject)entry.getValue();

            try {
                // A token already in knownPurchaseTokens drops its entry from the live map, so the
                // entry is not logged. A new token is added to the set as the token, a semicolon
                // and the current seconds.
                if (purchaseDetail.has("purchaseToken")) {
                    String purchaseToken = purchaseDetail.getString("purchaseToken");
                    if (PurchaseStore.knownPurchaseTokens.containsKey(purchaseToken)) {
                        purchaseDetailsMap.remove(key);
                    } else {
                        PurchaseStore.purchaseDetailsSet.add(purchaseToken + ";" + currentTimestamp);
                    }
                }
            } catch (Exception ignored) {
                ;
            }
        }

        SharedPreferences preferences = PurchaseStore.sharedPreferences;
        // apply writes the updated token set to preferences asynchronously.
        preferences.edit().putStringSet("PURCHASE_DETAILS_SET", PurchaseStore.purchaseDetailsSet).apply();
        // The second pass reads a snapshot of the map taken after the removals, so entries with
        // known tokens are left out.
        Map purchaseDetailsCopy = new HashMap<>(purchaseDetailsMap);
        long checkTimestamp = System.currentTimeMillis() / 1000;
        Map validPurchaseSkuDetailsMap = new LinkedHashMap();

        for (Map.Entry entry : (Set<Map.Entry>) purchaseDetailsCopy.entrySet()) {
            String key = (String)entry.getKey();
            JSONObject value = (JSONObject)entry.getValue();
            JSONObject skuDetails = (JSONObject)skuDetailsMap.get(key);

            if (value != null && value.has("purchaseTime")) {
                try {
                    long purchaseTime = value.getLong("purchaseTime") / 1000;
                    // Keeps purchases made within the last 86400 seconds (one day) that also have
                    // SKU details under the same key. For example, a check at second 200000
                    // against a purchase at second 100000 gives a difference of 100000, which is
                    // above 86400, so the purchase is skipped.
                    if (checkTimestamp - purchaseTime > 86400L || skuDetails == null) {
                        continue;
                    }

                    String purchaseDetailJson = value.toString();
                    String skuDetailJson = skuDetails.toString();
                    // Keyed by the purchase JSON text. LinkedHashMap keeps the order in which
                    // entries were accepted.
                    validPurchaseSkuDetailsMap.put(purchaseDetailJson, skuDetailJson);
                } catch (Exception ignored) {
                }
            }
        }

        for(Map.Entry entry : (Set<Map.Entry>) validPurchaseSkuDetailsMap.entrySet()) {
            String purchaseJson = (String)entry.getKey();
            String skuJson = (String)entry.getValue();
            if (purchaseJson != null && skuJson != null) {
                PurchaseLogger logger = PurchaseLogger.INSTANCE;
                // Each accepted pair is logged with the flag false.
                PurchaseLogger.logPurchase(purchaseJson, skuJson, false);
            }
        }

        PurchaseCache.Companion cacheCompanion = PurchaseCache.companion;
        // Clearing empties the whole live map, including entries that were skipped as old, as
        // lacking SKU details or as unreadable.
        PurchaseCache.purchaseDetailsMap.clear();
    }

}

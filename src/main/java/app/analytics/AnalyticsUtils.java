/*
 * Static helpers: they build a Bundle from key/value pairs, read buttons and fonts off a
 * MaterialDialog, resolve Cursor columns, check arguments, and store objects as JSON in the
 * SharedPrefs singleton through Gson. saveToPrefs and loadFromPrefs work as a pair keyed by the
 * same string, and setActionButtonEnabled relies on getActionButton to find its button. Other
 * helpers check that the SDK is initialized, save cloud-bridge credentials to a private
 * preferences file, and test whether only this app handles a redirect URI. The public static
 * fields are plain mutable flags and shared constants, read and written with no synchronization.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import fonts.FontCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import cloudbridge.CredentialKey;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import coroutines.Continuation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

import dispatch.NamedSymbol;

import apicall.CoroutineUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import json.JsonIoFailure;
import json.JsonSyntaxFailure;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.reflect.TypeToken;

import com.google.gson.internal.Primitives;

import logging.SdkLogger;

import prefs.SharedPrefs;

import sdk.LogCategory;
import sdk.SdkCore;
import sdk.SdkException;

import tuples.Pair2;

import util.Checks;

import views.ViewVisibility;

public final class AnalyticsUtils {
    public static CoroutineUtils sharedHandler;
    /**
     * Fifteen reserved names, the same count as reservedParamKeys.
     */
    public static final String[] reservedFirebaseKeys = {
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
    };
    /**
     * _sno and _sid each occur twice, at the same positions as the ga_session_ names and the plain
     * session_ names in reservedFirebaseKeys.
     */
    public static final String[] reservedParamKeys = {
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
    };
    /**
     * A single zero-length array that can be reused wherever an empty Continuation array is
     * needed.
     */
    public static final Continuation[] emptyHandlers = new Continuation[0];
    /**
     * Each marker is its own NamedSymbol instance, so two markers are never the same object even
     * when their labels are compared as text.
     */
    public static final NamedSymbol EMPTY = new NamedSymbol("EMPTY");
    public static final NamedSymbol OFFER_SUCCESS = new NamedSymbol("OFFER_SUCCESS");
    public static final NamedSymbol OFFER_FAILED = new NamedSymbol("OFFER_FAILED");
    public static final NamedSymbol POLL_FAILED = new NamedSymbol("POLL_FAILED");
    public static final NamedSymbol ENQUEUE_FAILED = new NamedSymbol("ENQUEUE_FAILED");
    public static final NamedSymbol ON_CLOSE_HANDLER_INVOKED = new NamedSymbol("ON_CLOSE_HANDLER_INVOKED");
    public static final AnalyticsUtils INSTANCE = new AnalyticsUtils();
    public static boolean isInstantApplicable;
    /** When true, screens skip their analytics screen-view events. Off by default. */
    public static boolean isTrackingDisabled;

    /**
     * Copies each pair into a Bundle presized to the pair count and picks the typed put method
     * from the value's runtime class. A pair whose first element is not a String fails the cast,
     * and a later pair with the same key overwrites the earlier one.
     */
    public static final Bundle toBundle(Pair2... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair2 pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null String, so the key is present but reads back as
            // null.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                Class<?> componentType = value.getClass().getComponentType();
                Checks.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(key, (Serializable) value);
                } else {
                    // Arrays whose element type fits none of the four tests are rejected, with the
                    // element class and key in the message.
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + '\"');
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else if (value instanceof SizeF) {
                bundle.putSizeF(key, (SizeF) value);
            } else {
                String canonicalName2 = value.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + key + '\"');
            }
        }
        return bundle;
    }

    /**
     * Resolves the theme attribute num against the dialog's window context and loads the font
     * resource it references. A null num throws IllegalArgumentException; an unset attribute or a
     * failed load returns null.
     */
    public static final Typeface loadFontFromAttr(MaterialDialog alertDialogBuilder, Integer num) {
        Checks.checkParameterIsNotNull(alertDialogBuilder, "$this$font");
        if (num == null) {
            throw new IllegalArgumentException("font: You must specify a resource ID or literal value".toString());
        }
        int intValue = num.intValue();
        TypedArray obtainStyledAttributes = alertDialogBuilder.getWindowContext().getTheme().obtainStyledAttributes(new int[]{intValue});
        try {
            // getResourceId returns the default 0 when the attribute is missing or is not a
            // reference, which skips loading.
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            if (resourceId != 0) {
                Context context = alertDialogBuilder.getWindowContext();
                try {
                    return FontCompat.load(context, resourceId);
                } catch (Throwable th) {
                    // Load errors are printed and swallowed, so the caller gets null instead of an
                    // exception.
                    th.printStackTrace();
                }
            }
        } finally {
            // recycle runs in finally, so the TypedArray is released on the return path and on the
            // fall-through path alike.
            obtainStyledAttributes.recycle();
        }
        return null;
    }

    /**
     * Indexes the layout's action-button array by which.getIndex(). No layout, no array or an
     * empty slot all end in IllegalStateException, so the method never returns null; an index past
     * the array's end throws ArrayIndexOutOfBoundsException.
     */
    public static final DialogActionButton getActionButton(MaterialDialog alertDialogBuilder, WhichButton which) {
        Checks.checkParameterIsNotNull(alertDialogBuilder, "$this$getActionButton");
        DialogActionButtonLayout buttonsLayout = alertDialogBuilder.getView().getButtonsLayout();
        if (buttonsLayout != null) {
            DialogActionButton[] actionButtons = buttonsLayout.getActionButtons();
            if (actionButtons != null) {
                DialogActionButton dialogActionButton = actionButtons[which.getIndex()];
                if (dialogActionButton != null) {
                    return dialogActionButton;
                }
            }
        }
        throw new IllegalStateException("The dialog does not have an attached buttons layout.");
    }

    /**
     * Tries the plain name first; on -1 it retries with the name wrapped in backticks, e.g. id
     * then `id`, and getColumnIndexOrThrow throws if neither matches.
     */
    public static int getColumnIndexSafe(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow('`' + str + '`');
    }

    /**
     * Checks the receiver for null, then returns the coroutine scope ViewModelKt ties to this
     * ViewModel.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Checks.checkNotNullParameter(viewModel, "$this$viewModelScope");
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * True only when the buttons layout exists and its visible-button array is non-null and has at
     * least one entry; every other case gives false.
     */
    public static final boolean hasActionButtons(MaterialDialog alertDialogBuilder) {
        Checks.checkParameterIsNotNull(alertDialogBuilder, "$this$hasActionButtons");
        boolean hasButtons = false;
        DialogActionButtonLayout buttonsLayout = alertDialogBuilder.getView().getButtonsLayout();
        if (buttonsLayout != null) {
            DialogActionButton[] visibleButtons = buttonsLayout.getVisibleButtons();
            if (visibleButtons != null) {
                if (!(visibleButtons.length == 0)) {
                    hasButtons = true;
                }
            }
        }
        return hasButtons;
    }

    /**
     * GET_RESOLVED_FILTER asks for resolver details of the matching activities.
     */
    public static final boolean isFacebookRedirectSupported(Context context, String redirectURI) {
        // Resolves a VIEW intent with the DEFAULT and BROWSABLE categories for redirectURI. The
        // result is true only when at least one activity matches and every match is
        // com.facebook.CustomTabActivity in this app's own package.
        List<ResolveInfo> list;
        Checks.checkNotNullParameter(redirectURI, "redirectURI");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(redirectURI));
            list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        } else {
            // With no PackageManager the list stays null and the method returns false.
            list = null;
        }
        // Starts false, so an empty match list also yields false.
        boolean hasRedirectActivity = false;
        if (list != null) {
            // Every handler must be this app's own redirect activity
            for (ResolveInfo resolveInfo : list) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (Checks.areEqual(activityInfo.name, "com.facebook.CustomTabActivity") && Checks.areEqual(activityInfo.packageName, context.getPackageName())) {
                    hasRedirectActivity = true;
                } else {
                    // Any other handler, such as a browser claiming the URI, ends the scan with
                    // false even if this app's activity is also listed.
                    return false;
                }
            }
        }
        return hasRedirectActivity;
    }

    /**
     * A null arg fails in checkNotNullParameter; a zero-length arg throws IllegalArgumentException
     * naming the parameter.
     */
    public static final void checkNotEmpty(String arg, String name) {
        Checks.checkNotNullParameter(arg, "arg");
        if (arg.length() <= 0) {
            throw new IllegalArgumentException(("Argument '" + name + "' cannot be empty").toString());
        }
    }

    /**
     * Each element is checked with requireNonNull first, which throws NullPointerException on a
     * null entry; emptiness is tested only after that loop, so an empty collection reaches the
     * IllegalArgumentException.
     */
    public static final void checkRequestsNotEmpty(Collection collection) {
        for (Object obj : collection) {
            Objects.requireNonNull(obj, "Container 'requests' cannot contain null values");
        }
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty".toString());
        }
    }

    /**
     * Returns the value unchanged, so the check can be used inline; null and zero-length values
     * both throw.
     */
    public static final String checkNotNullOrEmpty(String value, String name) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(("Argument '" + name + "' cannot be null or empty").toString());
        }
        return value;
    }

    /**
     * Java bytes are signed, so the UTF-8 continuation bytes 0x80 to 0xBF become -128 to -65. Any
     * byte above -65 is therefore not a continuation byte: 0xC3 is -61 and passes, while 0x80 is
     * -128 and fails.
     */
    public static boolean isUtf8Start(byte b) {
        return b > -65;
    }

    /**
     * Reads the string stored under key in the SharedPrefs singleton and parses it with Gson as
     * clazz. It returns null when the key is absent, the stored string is null, or the string
     * holds no JSON token.
     */
    public static final <T> T loadFromPrefs(String key, Class<T> clazz) {
        Gson gson;
        Object result = null;
        SharedPrefs instance = SharedPrefs.getInstance();
        if (!instance.preferences.contains(key)) {
            return null;
        }
        String string = SharedPrefs.getInstance().preferences.getString(key, null);
        if (string == null) {
            return null;
        }
        gson = new Gson();
        JsonReader reader = gson.newJsonReader(new StringReader(string));
        // The reader's original leniency is saved so the finally block can restore it after
        // parsing in lenient mode.
        boolean lenient = reader.isLenient();
        // Stays true until a token was seen, so an empty document yields null
        boolean isEmpty = true;
        reader.setLenient(true);
        try {
            // peek forces the first token; an EOFException here, before isEmpty is cleared, means
            // the string had no content and leads to a null result.
            reader.peek();
            isEmpty = false;
            result = gson.getAdapter(TypeToken.get(clazz)).read(reader);
        } catch (EOFException e) {
            if (!isEmpty) {
                // An EOF after the first token means the JSON was cut short, for example an object
                // missing its closing brace, so it is reported as a syntax failure.
                throw new JsonSyntaxFailure(e);
            }
        } catch (IllegalStateException e2) {
            throw new JsonSyntaxFailure(e2);
        } catch (IOException e3) {
            throw new JsonSyntaxFailure(e3);
        } catch (AssertionError e4) {
            // Rethrows with a prefixed message and keeps the original error as the cause.
            throw new AssertionError("AssertionError (GSON 2.8.5): " + e4.getMessage(), e4);
        } finally {
            reader.setLenient(lenient);
        }

        // The trailing-content check runs only for a non-null result, so a document holding just
        // the JSON literal null skips it and returns null.
        if (result != null) {
            try {
                // Anything after the parsed value fails as not fully consumed.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIoFailure("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e5) {
                throw new JsonSyntaxFailure(e5);
            } catch (IOException e6) {
                throw new JsonIoFailure(e6);
            }
        }
        // wrap turns a primitive class such as int.class into Integer.class so the cast succeeds;
        // casting null returns null.
        return Primitives.wrap(clazz).cast(result);
    }

    /**
     * Serializes value to JSON with Gson and stores it under key through SharedPrefs, where
     * loadFromPrefs can read it back with the matching class. A null value throws RuntimeException
     * and nothing is stored.
     */
    public static final void saveToPrefs(String key, Object value) {
        if (value != null) {
            //Convert the data object into a Gson string.
            Gson gson = new Gson();
            String string = gson.toJson(value);
            if (string != null) {
                SharedPrefs instance = SharedPrefs.getInstance();
                instance.putString(key, string);
            } else {
                throw new RuntimeException("Data can not be null");
            }
        } else {
            throw new RuntimeException("Data can not be null");
        }
    }


    /**
     * Always targets the POSITIVE button, and throws IllegalStateException through getActionButton
     * when the dialog has no buttons layout.
     */
    public static final void setActionButtonEnabled(MaterialDialog alertDialogBuilder, boolean enabled) {
        WhichButton button = WhichButton.POSITIVE;
        Checks.checkParameterIsNotNull(alertDialogBuilder, "$this$setActionButtonEnabled");
        getActionButton(alertDialogBuilder, button).setEnabled(enabled);
    }

    /**
     * A null layout gives false; otherwise the result is true when at least one button is visible
     * or the checkbox prompt is visible.
     */
    public static final boolean hasVisibleButtonsOrCheckBox(DialogActionButtonLayout buttonsLayout) {
        if (buttonsLayout != null) {
            if (!(buttonsLayout.getVisibleButtons().length == 0) || ViewVisibility.isVisible(buttonsLayout.getCheckBoxPrompt())) {
                return true;
            }
            return false;
        }
        return false;
    }


    /**
     * The same reference, including two nulls, counts as equal; otherwise a null first argument is
     * unequal and firstParam.equals decides the rest, e.g. (null, x) is false and (x, x) is true.
     */
    public static boolean equalsNullable(Object firstParam, Object secondParam) {
        if (firstParam != secondParam) {
            if (firstParam == null || !firstParam.equals(secondParam)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws SdkException when SdkCore reports that it is not initialized, and does nothing
     * otherwise.
     */
    public static final void ensureInitialized() {
        SdkCore sdk = SdkCore.INSTANCE;
        if (!SdkCore.isInitialized()) {
            throw new SdkException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }

    /**
     * Copies the dataset id, URL and access key from map into a private preferences file, storing
     * each value's toString(). Nothing is written unless all three are present, and apply() writes
     * the changes asynchronously.
     */
    public static final void saveCloudCredentials(Map map) {
        SdkCore sdk = SdkCore.INSTANCE;
        SharedPreferences sharedPreferences = SdkCore.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            CredentialKey datasetKey = CredentialKey.DATASETID;
            Object datasetId = map.get(datasetKey.getKey());
            CredentialKey urlKey = CredentialKey.URL;
            Object url = map.get(urlKey.getKey());
            CredentialKey accessKeyKey = CredentialKey.ACCESSKEY;
            Object accessKey = map.get(accessKeyKey.getKey());
            if (datasetId != null && url != null && accessKey != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(datasetKey.getKey(), datasetId.toString());
                edit.putString(urlKey.getKey(), url.toString());
                edit.putString(accessKeyKey.getKey(), accessKey.toString());
                edit.apply();
                SdkLogger.Companion logger = SdkLogger.COMPANION;
                SdkCore.isLoggingBehaviorEnabled(LogCategory.APP_EVENTS);
            }
        }
    }

}

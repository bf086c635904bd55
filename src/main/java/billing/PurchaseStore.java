/*
 * Loads the record of logged purchase tokens from the Facebook SDK's private preferences into two
 * static collections: the raw entry set and a token-to-seconds map. initialize must run after the
 * SDK has an application context and before either collection is read.
 */
package billing;

import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The purchase tokens already logged, saved as "token;seconds" entries under PURCHASE_DETAILS_SET.
 */
public final class PurchaseStore {

    public static final PurchaseStore INSTANCE = new PurchaseStore();

    public static final Map<String, Long> knownPurchaseTokens = new ConcurrentHashMap<>();

    public static final Set<String> purchaseDetailsSet = new HashSet<>();

    public static SharedPreferences sharedPreferences;

    /** Opens the preferences and loads the saved tokens with their times. */
    public final void initialize() {
        sharedPreferences = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.internal.PURCHASE", 0);
        purchaseDetailsSet.addAll(sharedPreferences.getStringSet("PURCHASE_DETAILS_SET", new HashSet<>()));
        for (String entry : purchaseDetailsSet) {
            // Split limit 2 keeps any further semicolons in the seconds part; "abc;1700" gives
            // token abc with 1700 seconds.
            String[] parts = entry.split(";", 2);
            // Entries without a semicolon are skipped.
            if (parts.length == 2) {
                // parseLong throws NumberFormatException on a non-numeric seconds part, which
                // stops the rest of the load.
                knownPurchaseTokens.put(parts[0], Long.parseLong(parts[1]));
            }
        }
    }
}

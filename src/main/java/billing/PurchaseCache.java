/*
 * Exposes the Facebook SDK billing wrapper's purchase and SKU detail maps as static fields typed
 * as ConcurrentHashMap.
 */
package billing;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** The in-app purchases and SKU details the billing client has queried, keyed by product id. */
public final class PurchaseCache {

    public static final Companion companion = new Companion();

    /**
     * If the wrapper returns a Map of another type, this cast fails when the class initializes,
     * and neither field becomes usable.
     */
    public static final ConcurrentHashMap<String, JSONObject> purchaseDetailsMap =
            (ConcurrentHashMap<String, JSONObject>) InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap();

    public static final ConcurrentHashMap<String, JSONObject> skuDetailsMap =
            (ConcurrentHashMap<String, JSONObject>) InAppPurchaseBillingClientWrapper.Companion.getSkuDetailsMap();

    public static final class Companion {
    }
}

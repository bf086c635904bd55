package purchase;

import com.facebook.appevents.internal.AutomaticAnalyticsLogger;

/**
 * Forwards purchases to the Facebook SDK's automatic logging. INSTANCE holds no state.
 */
public final class PurchaseLogger {

    public static final PurchaseLogger INSTANCE = new PurchaseLogger();

    /** Logs one purchase with its SKU details as an app event. */
    public static void logPurchase(String purchase, String skuDetails, boolean isSubscription) {
        AutomaticAnalyticsLogger.logPurchase(purchase, skuDetails, isSubscription);
    }
}

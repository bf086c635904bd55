package identifier

import android.content.Context
import common.isHuawei

/** The device's advertising-id info: Huawei's on an HMS build (hInstance), Google's otherwise (gInstance). */
class AdIdProvider(val hInstance: Any?, val gInstance: Any?) {

    /**
     * Exactly one of the two fields is set, chosen by isHuawei; read the matching one. Call off
     * the main thread.
     */
    companion object {
        /** Blocks while the id service answers; throws when the service is unavailable. */
        @JvmStatic
        fun getInfo(context: Context): AdIdProvider =
            if (isHuawei) AdIdProvider(com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context), null)
            else AdIdProvider(null, com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context))
    }
}

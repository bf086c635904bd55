// Stand-in for Huawei's HMS ads-identifier SDK (not served): this build has no HMS Core, so no Huawei ad id.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** Fails as the SDK does on a device without HMS Core. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Always throws; the SDK returns Info with HMS Core.
        throw new IOException("HMS Core is not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}

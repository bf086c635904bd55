/*
 * Reports whether the app runs as an instant app and caches the answer in static fields under a
 * class-wide lock. When ApiLevel.isAtLeastO() holds it asks the PackageManager; otherwise it
 * probes for the instant-apps runtime class.
 */
package app.instant;

import android.content.Context;

import platform.ApiLevel;

public final class InstantAppDetector {

    public static Boolean cachedResult;
    public static Context appContext;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();

        // A cached answer is reused only for the identical application context; any other context
        // recomputes the answer and replaces the cache.
        if (appContext != null && cachedResult != null && appContext == applicationContext) {
            return cachedResult;
        }
        cachedResult = null;

        if ( ApiLevel.isAtLeastO() ) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException ignore) {
                cachedResult = false;
            }
        }

        appContext = applicationContext;
        return cachedResult;
    }
}

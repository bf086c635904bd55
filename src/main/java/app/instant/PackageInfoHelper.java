/*
 * Wraps a Context's PackageManager to fetch package and application info and to decide whether the
 * process calling in through Binder is an instant app.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.ApiLevel;

public final class PackageInfoHelper {

    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public final boolean isCallerInstantApp() {
        // A call from this process's own uid reuses InstantAppDetector's cached self-check; any
        // other caller is looked up by uid name. On older platforms, or when no name is found for
        // the uid, the answer is false.
        if ( Binder.getCallingUid() == android.os.Process.myUid() ) {
            return InstantAppDetector.isInstantApp(context);
        } else if ( ApiLevel.isAtLeastO() ) {
            String callingPackageName = context.getPackageManager().getNameForUid( Binder.getCallingUid() );
            if (callingPackageName != null) {
                return context.getPackageManager().isInstantApp(callingPackageName);
            }
        }

        return false;
    }

    public final PackageInfo getPackageInfoForPackage(
            String packageName, int flags
    ) throws PackageManager.NameNotFoundException {
        // An unknown package name makes the PackageManager throw NameNotFoundException, which
        // passes straight to the caller.
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final ApplicationInfo getApplicationInfoForPackage(
            String packageName, int flags
    ) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}

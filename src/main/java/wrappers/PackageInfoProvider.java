package wrappers;

import android.content.Context;

import app.instant.PackageInfoHelper;

/** The package manager wrapper of a context (as GMS Wrappers.packageManager). */
public final class PackageInfoProvider {

    /**
     * Static access only; never instantiated.
     */
    private PackageInfoProvider() {
    }

    /**
     * A new helper on every call; nothing is cached.
     */
    public static PackageInfoHelper get(Context context) {
        return new PackageInfoHelper(context);
    }
}

/*
 * Holds a cache size limit of one-eighth of the maximum heap in KiB; for example, a 256 MiB heap
 * gives 262,144 / 8 = 32,768.
 */
package app.network;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ResourceCache {

    public static final int maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

    public static ResourceCache instance;

    public ResourceCache() {
        new HashMap<>();
        new HashMap<>();
        new Handler(Looper.getMainLooper());
        new BitmapFactory.Options();
    }
}

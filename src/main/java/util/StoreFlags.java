package util;

/** Which app store the app names in its store path. */
public final class StoreFlags {

    /** Whether the store path names the Huawei store. Off by default. */
    public static boolean useHuaweiStore;

    /**
     * Not instantiable; the flag is a mutable global.
     */
    private StoreFlags() {
    }
}

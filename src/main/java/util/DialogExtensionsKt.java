package util;

/** App-wide switches. */
public final class DialogExtensionsKt {

    /** Whether the store path names the Huawei store. Off by default. */
    public static boolean useHuaweiStore;
}

package u4;

import com.facebook.FacebookSdk;

/** FacebookSdk under its R8 name. */
public final class t_2 {
    public static final t_2 a = new t_2();

    /**
     * One of FacebookSdk's feature flags that a feature check turns on (hasCustomTabsPrefetching,
     * ignoreAppSwitchToLoggedOut or bypassAppSwitch); which one it was can't be told, so it is kept here.
     */
    public static boolean o;

    private t_2() {
    }

    /** FacebookSdk.getApplicationId. */
    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    /** FacebookSdk.getAutoLogAppEventsEnabled. */
    public static boolean c() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}

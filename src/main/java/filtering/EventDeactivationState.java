package filtering;

import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager.DeprecatedParamFilter;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

/**
 * The private state of Facebook's EventDeactivationManager. deprecatedParamFilters and
 * deprecatedEvents are the manager's own collections; enabled stands for its private enabled flag,
 * which only EventDeactivationManager.enable() sets.
 */
public final class EventDeactivationState {
    public static boolean enabled;
    public static final List<DeprecatedParamFilter> deprecatedParamFilters =
            (List<DeprecatedParamFilter>) managerField("deprecatedParamFilters");
    public static final Set<String> deprecatedEvents = (Set<String>) managerField("deprecatedEvents");

    private EventDeactivationState() {
    }

    /**
     * Runs during class initialisation. If the lookup fails, the IllegalStateException surfaces as
     * ExceptionInInitializerError on first use of this class.
     */
    private static Object managerField(String name) {
        try {
            Field field = EventDeactivationManager.class.getDeclaredField(name);
            // Needed because the fields are private; get(null) works because they are static.
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

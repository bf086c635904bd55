package a5;

import com.facebook.appevents.eventdeactivation.EventDeactivationManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

/**
 * Facebook's EventDeactivationManager under its R8 name. c and d write the manager's own private
 * lists; b stands for its private enabled flag, which only EventDeactivationManager.enable() sets.
 */
public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;
    public static final Filters c = new Filters();
    public static final Set<String> d = (Set<String>) managerField("deprecatedEvents");

    private a_2() {
    }

    private static Object managerField(String name) {
        try {
            Field field = EventDeactivationManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** EventDeactivationManager.DeprecatedParamFilter: an event name and its deprecated params (b). */
    public static final class a_3 {
        public final String a;
        public List<String> b;

        public a_3(String eventName, List<String> deprecateParams) {
            a = eventName;
            b = deprecateParams;
        }
    }

    /** The manager's deprecatedParamFilters list, filled with a_3 entries. */
    public static final class Filters {
        private final List<EventDeactivationManager.DeprecatedParamFilter> filters =
                (List<EventDeactivationManager.DeprecatedParamFilter>) managerField("deprecatedParamFilters");

        public void clear() {
            filters.clear();
        }

        public boolean add(a_3 filter) {
            return filters.add(new EventDeactivationManager.DeprecatedParamFilter(filter.a, filter.b));
        }
    }
}

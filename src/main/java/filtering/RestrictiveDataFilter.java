package filtering;

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Facebook's RestrictiveDataManager under this name. restrictiveParams and restrictedEvents write
 * the manager's own private collections; isEnabled stands for its private enabled flag, which only
 * RestrictiveDataManager.enable() sets.
 */
public final class RestrictiveDataFilter {
    public static final RestrictiveDataFilter INSTANCE = new RestrictiveDataFilter();
    public static boolean isEnabled;
    public static final Filters restrictiveParams = new Filters();
    /**
     * Resolved when the class loads. A failed lookup makes the first use of this class fail with
     * ExceptionInInitializerError.
     */
    public static final Set<String> restrictedEvents = (Set<String>) managerField("restrictedEvents");

    private RestrictiveDataFilter() {
    }

    private static Object managerField(String name) {
        try {
            Field field = RestrictiveDataManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RestrictiveDataManager.RestrictiveParamFilter: an event name and its restricted params. */
    public static final class RestrictiveParam {
        public final String eventName;
        /**
         * Not final, unlike eventName; add reads it at the moment of the call.
         */
        public Map<String, String> params;

        public RestrictiveParam(String eventName, Map<String, String> params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    /** The manager's restrictiveParamFilters list, filled with RestrictiveParam entries. */
    public static final class Filters {
        /**
         * The manager's own list object, not a copy: clear and add change the filters it applies.
         */
        private final List<RestrictiveDataManager.RestrictiveParamFilter> filters =
                (List<RestrictiveDataManager.RestrictiveParamFilter>) managerField("restrictiveParamFilters");

        public void clear() {
            filters.clear();
        }

        public boolean add(RestrictiveParam filter) {
            // Each call appends a new RestrictiveParamFilter; repeated entries for the same event
            // are not merged or checked.
            return filters.add(new RestrictiveDataManager.RestrictiveParamFilter(filter.eventName, filter.params));
        }
    }
}

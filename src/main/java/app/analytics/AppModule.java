package app.analytics;

import java.util.HashMap;
import java.util.Map;

/** An app's component registry: its key and the components registered by class. */
public final class AppModule {

    public final String key;
    /**
     * Keyed by exact class, so a subclass is a separate key.
     */
    public final Map<Class<?>, Object> components = new HashMap<>();

    public AppModule(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

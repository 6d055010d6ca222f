package locator;

import java.util.HashMap;
import java.util.Map;

import registry.AppRegistry;
import registry.OfflineAppRegistry;

/**
 * Stand-in for Firebase's component registry: one instance per type; the dynamic-links registry is
 * the offline stand-in.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    private ServiceLocator() {
        instances.put(AppRegistry.class, new OfflineAppRegistry());
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        return (T) instances.get(type);
    }
}

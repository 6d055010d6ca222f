/*
 * Builds a new object on each get call, chosen by kind, from the application the provider
 * supplies. Any kind other than 4 or 6 throws.
 */
package app.ui;

import app.base.CoreApplication;
import app.cache.jobs.DefaultCacheStore;
import app.link.AppNavigator;
import javax.inject.Provider;

/**
 * AppComponent2's provider of the navigator (kind 4) and the network cache (kind 6).
 */
public final class ViewFactory implements Provider<Object> {
    private final Object module;
    private final Provider<?> applicationProvider;
    private final int kind;

    public ViewFactory(Object module, Provider<?> applicationProvider, int kind) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The application is fetched and cast before kind is checked. So even an unknown kind
        // calls the provider first, and a provider value that is not a CoreApplication fails with
        // ClassCastException.
        CoreApplication application = (CoreApplication) applicationProvider.get();
        switch (kind) {
            case 4:
                return new AppNavigator(application);
            case 6:
                return new DefaultCacheStore(application);
            default:
                // Example: kind 5 throws IllegalArgumentException with the message "kind 5".
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

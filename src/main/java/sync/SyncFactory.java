/*
 * Builds a new object from the application on each get(): a ReferrerStore for kind 2, a
 * PromotionPreferences for kind 4.
 */
package sync;

import app.analytics2.ReferrerStore;
import app.base.CoreApplication;
import app.promotion.PromotionPreferences;
import javax.inject.Provider;

/**
 * AppComponent2's provider of the install-referrer store (kind 2) and the usage counters
 * (kind 4).
 */
public final class SyncFactory implements Provider<Object> {
    private final Object module;
    private final Provider<?> applicationProvider;
    private final int kind;

    public SyncFactory(Object module, Provider<?> applicationProvider, int kind) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Read before the switch, so it must yield a CoreApplication even when kind is unknown.
        CoreApplication application = (CoreApplication) applicationProvider.get();
        switch (kind) {
            case 2:
                return new ReferrerStore(application);
            case 4:
                return new PromotionPreferences(application);
            default:
                // Kinds 1 and 3, like any value other than 2 or 4, land here.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

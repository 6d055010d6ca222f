/*
 * Builds a new object on each get(), chosen by kind, from the application and one dependency: kind
 * 2 yields a PromotionHolder from the AppNavigator, and kind 1 yields a TextSearchHistoryManager
 * from a PromotionHolder.
 */
package promotion;

import app.base.CoreApplication;
import app.link.AppNavigator;
import app.promotion.PromotionHolder;
import app.search2.TextSearchHistoryManager;
import javax.inject.Provider;

/**
 * AppComponent2's provider of the user session (kind 2, with the navigator) and the search
 * history (kind 1, with the user session).
 */
public final class PromotionFactory implements Provider<Object> {
    private final Object module;
    private final Provider<?> applicationProvider;
    private final Provider<?> dependencyProvider;
    /**
     * Fixed at construction; it picks what get() builds and so the type dependencyProvider must
     * yield.
     */
    private final int kind;

    public PromotionFactory(Object module, Provider<?> applicationProvider, Provider<?> dependencyProvider, int kind) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Read before the switch, so it must yield a CoreApplication even when kind is unknown.
        CoreApplication application = (CoreApplication) applicationProvider.get();
        switch (kind) {
            case 1:
                return new TextSearchHistoryManager(application, (PromotionHolder) dependencyProvider.get());
            case 2:
                return new PromotionHolder(application, (AppNavigator) dependencyProvider.get());
            default:
                // Any kind other than 1 or 2 throws on every get().
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

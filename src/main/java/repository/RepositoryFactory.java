/*
 * Builds a new TextCacheStore on the application for each get() when kind is 4.
 */
package repository;

import app.base.CoreApplication;
import app.cache.jobs.TextCacheStore;
import javax.inject.Provider;

/**
 * AppComponent2's provider of the media cache (kind 4).
 */
public final class RepositoryFactory implements Provider<Object> {
    private final Object module;
    private final Provider<?> applicationProvider;
    private final int kind;

    public RepositoryFactory(Object module, Provider<?> applicationProvider, int kind) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only kind 4 reads the application provider, which must yield a CoreApplication.
        if (kind == 4) {
            return new TextCacheStore((CoreApplication) applicationProvider.get());
        }
        // Any other kind throws on every get().
        throw new IllegalArgumentException("kind " + kind);
    }
}

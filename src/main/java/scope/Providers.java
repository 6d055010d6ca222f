package scope;

import app.lazy.LazyProvider;
import javax.inject.Provider;

/**
 * Scopes AppComponent2's providers to the component: each object is built once.
 */
public final class Providers {
    private Providers() {
    }

    public static <T> LazyProvider<T> provide(Provider<T> provider) {
        return new LazyProvider<>(provider);
    }
}

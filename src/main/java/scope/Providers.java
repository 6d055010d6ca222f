package scope;

import app.lazy.LazyProvider;
import javax.inject.Provider;

/**
 * Scopes AppComponent2's providers to the component: each object is built once.
 */
public final class Providers {
    private Providers() {
    }

    /** The kind-switch factories are Provider<Object>: the target type names what each one builds. */
    @SuppressWarnings("unchecked")
    public static <T> LazyProvider<T> provide(Provider<?> provider) {
        return new LazyProvider<>((Provider<T>) provider);
    }
}

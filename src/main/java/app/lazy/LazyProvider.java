/*
 * Double-checked locking caches the wrapped provider's first value; a private sentinel rather than
 * null marks the empty state, so a null result is cached too.
 */
package app.lazy;

import inject.InstanceProvider;
import javax.inject.Provider;

/**
 * Asks the wrapped provider once, on the first get(), and returns that instance from then on.
 */
public final class LazyProvider<T> implements InstanceProvider<T> {
    private static final Object UNSET = new Object();
    private Provider<T> provider;
    private volatile Object instance = UNSET;

    public LazyProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                // Read again under the lock, as another thread may have stored a value meanwhile.
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // The provider is never asked again once a value is stored.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}

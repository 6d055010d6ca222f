/*
 * Returns the module it was built with, unchanged, when kind is 9. Any other kind throws
 * IllegalArgumentException naming it, such as "kind 3".
 */
package callback;

import javax.inject.Provider;

/**
 * AppComponent2's provider of the extension module's DNS resolver (kind 9).
 */
public final class NetworkCallbackFactory implements Provider<Object> {
    private final Object module;
    private final int kind;

    public NetworkCallbackFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 9) {
            return module;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}

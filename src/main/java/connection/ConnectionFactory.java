package connection;

import app.holder.CoreApplicationHolder;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * AppComponent2's provider of the application (kind 5, from its holder) and of the HTTP client
 * (kind 6, for the network module).
 */
public final class ConnectionFactory implements Provider<Object> {
    private final Object module;
    private final int kind;

    public ConnectionFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return ((CoreApplicationHolder) module).getCoreApplication();
            case 6:
                return new OkHttpClient.Builder().build();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

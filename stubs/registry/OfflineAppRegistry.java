package registry;

import android.content.Intent;

import async.StateHolder;

/**
 * Stand-in for Firebase Dynamic Links, whose service does not run here: every lookup fails, so the
 * caller falls back to the link the intent itself carries.
 */
public final class OfflineAppRegistry extends AppRegistry {
    private final config.AppConfig config = new config.AppConfig();

    @Override
    public config.AppConfig getConfig() {
        return config;
    }

    @Override
    public StateHolder<LinkData> resolveIntent(Intent intent) {
        return new StateHolder<>(null, new IllegalStateException("Dynamic Links is not available"));
    }
}

package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.FacebookSdk}: the executor its background work runs on
 * and the application context {@link #sdkInitialize} keeps.
 */
public final class FacebookSdk {
    private static Executor executor;
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}

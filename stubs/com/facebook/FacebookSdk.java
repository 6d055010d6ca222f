package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Facebook SDK's {@code com.facebook.FacebookSdk}: the executor its background work runs on. */
public final class FacebookSdk {
    private static Executor executor;

    private FacebookSdk() {
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}

package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.internal.FetchedAppGateKeepersManager}, with
 * the members this tree calls. Facebook's servers are not reached here: a fetch yields no gate
 * keepers, and waiting callbacks are told that loading is done.
 */
public final class FetchedAppGateKeepersManager {
    public static final FetchedAppGateKeepersManager INSTANCE = new FetchedAppGateKeepersManager();
    public static final AtomicBoolean isLoading = new AtomicBoolean(false);
    public static long lastFetchTime;
    private static final ConcurrentLinkedQueue<Callback> callbacks = new ConcurrentLinkedQueue<>();

    /** Told when the gate keepers have loaded. */
    public interface Callback {
        void onCompleted();
    }

    private FetchedAppGateKeepersManager() {
    }

    /** No server answers here: the result is empty. */
    public JSONObject fetchGateKeepers() {
        return new JSONObject();
    }

    /** Stores nothing: only an empty result is ever fetched. */
    public static JSONObject parseGateKeepers(String applicationId, JSONObject gateKeepers) {
        return gateKeepers;
    }

    public void pollCallbacks() {
        Callback callback;
        while ((callback = callbacks.poll()) != null) {
            callback.onCompleted();
        }
    }
}

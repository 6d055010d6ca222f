/*
 * Routes connection callbacks for a ClientCore and runs requests against its current session.
 * executeRequest queues the call on the session's SyncListener, looks up the client for the call's
 * key, then either fails the call with status 17 or passes it the client. A DeadObjectException
 * posts a ConnectionSuspendTask, which clears the session and reports a suspension with cause 1.
 */
package app.connection;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.api.CallResult;
import app.internal.Checks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class ConnectionCallbacksImpl implements ConnectionCallbacks {
    public final ClientCore client;

    public ConnectionCallbacksImpl(ClientCore client) {
        this.client = client;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // The session is dropped before the listener hears of the suspension.
        this.client.clearSession();
        ClientCore clientCore = this.client;
        clientCore.connectionListener.notifyConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailedFor(ConnectionResult result, com.google.android.gms.common.api.u37f<?> api, boolean notifyOnError) {
    }

    @Override
    public final boolean canReconnect() {
        // Requires a current session; with none, requireNonNull throws instead of returning true.
        Objects.requireNonNull(this.client.session);
        this.client.clearSession();
        return true;
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final <A extends com.google.android.gms.common.api.u37f.u528, T extends com.google.android.gms.common.api.internal.u37f<? extends CallResult, A>> T executeRequest(T t) {
        try {
            SyncListener requestQueue = this.client.session.requestQueue;
            // The call is recorded in pendingCalls before anything below can throw, so it stays
            // tracked even if execution fails.
            requestQueue.pendingCalls.add(t);
            t.zan(requestQueue.clientRef);
            ClientSession clientSession = this.client.session;
            com.google.android.gms.common.api.u37f.u620 clientKey = t.Ϳ;
            com.google.android.gms.common.api.u37f.u58f apiClient = clientSession.clients.get(clientKey);
            Checks.checkNotNull(apiClient, "Appropriate Api was not requested.");
            // A disconnected client whose API is still pending fails with status 17.
            if (!apiClient.Ϳ() && this.client.pendingApiKeys.containsKey(t.Ϳ)) {
                t.ԩ(new Status(17, null));
            } else {
                t.Ԩ(apiClient);
            }
        } catch (DeadObjectException e) {
            // Suspension is handled later through the core's post, and t is still returned to the
            // caller.
            this.client.post(new ConnectionSuspendTask(this, this));
        }
        return t;
    }
}

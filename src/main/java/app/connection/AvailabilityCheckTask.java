/*
 * Checks, under the manager lock, whether the clients in the listeners map are available before
 * connecting them. Clients are split by Ԯ() and their listener's notifyOnError flag. If the group
 * with Ԯ() true and notifyOnError false is empty, one available client from the other group is
 * enough. Otherwise every client in that group must report code 0. A nonzero code posts a
 * ResultFailedTask. On success the sign-in client may connect, then each client either gets ؠ with
 * its callback or has a FailureNotifyTask posted.
 */
package app.connection;

import app.internal.AvailabilityCache;
import app.internal.ServiceClient;
import app.signin.AuthClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.u37f;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AvailabilityCheckTask extends LockedTask {
    public final ApiClientImpl manager2;
    public final Map<u37f.u58f, ConnectionReportListener> listeners;

    public AvailabilityCheckTask(ApiClientImpl manager, Map<u37f.u58f, ConnectionReportListener> listeners) {
        super(manager);
        this.manager2 = manager;
        this.listeners = listeners;
    }

    @Override
    public final void runLocked() {
        // All availability lookups in this run, both the gate and the per-client check at the end,
        // go through this one AvailabilityCache.
        AvailabilityCache availabilityCache = new AvailabilityCache(manager2.availability);
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        for (u37f.u58f client : listeners.keySet()) {
            ServiceClient.BindingCallback callback = listeners.get(client);
            // The cast is only reached when Ԯ() is true, because || short-circuits, so only those
            // clients need a ConnectionReportListener as their callback.
            if (!client.Ԯ() || ((ConnectionReportListener) callback).notifyOnError) {
                arrayList2.add(client);
            } else {
                arrayList.add(client);
            }
        }
        ApiClientImpl apiClientImpl;
        // When both lists are empty, no lookup runs and -1 stays here, so an empty listeners map
        // ends in a failure with code -1.
        int code = -1;
        int size;
        if (arrayList.isEmpty()) {
            // Without sign-in clients, one available client is enough.
            size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                u37f.u58f client = (u37f.u58f) arrayList2.get(i);
                code = availabilityCache.getAvailability(manager2.context, client);
                if (code == 0) {
                    break;
                }
            }
        } else {
            int size2 = arrayList.size();
            size = 0;
            // Stops at the first client whose code is not 0 and keeps that code; codes 0, 2, 0
            // stop at the second client with code 2.
            while (size < size2) {
                u37f.u58f client = (u37f.u58f) arrayList.get(size);
                code = availabilityCache.getAvailability(manager2.context, client);
                if (code == 0) {
                    size++;
                } else {
                    break;
                }
            }
        }
        if (code != 0) {
            ConnectionResult connectionResult = new ConnectionResult(code, null, null);
            apiClientImpl = manager2;
            apiClientImpl.core.post(new ResultFailedTask(this, apiClientImpl, connectionResult));
            return;
        }
        apiClientImpl = manager2;
        // Sign-in starts only after the gate above passed, and before any client gets ؠ.
        if (apiClientImpl.hasAuth) {
            AuthClient authClient = apiClientImpl.signInClient;
            if (authClient != null) {
                authClient.connect();
            }
        }
        for (u37f.u58f client : listeners.keySet()) {
            ServiceClient.BindingCallback callback = listeners.get(client);
            // A client with Ԯ() false gets ؠ without a check; others must report 0 now or have
            // their callback failed through a posted task.
            if (!client.Ԯ() || availabilityCache.getAvailability(manager2.context, client) == 0) {
                client.ؠ(callback);
            } else {
                apiClientImpl = manager2;
                apiClientImpl.core.post(new FailureNotifyTask(apiClientImpl, callback));
            }
        }
    }
}

/*
 * Posted task that calls one binding callback's onFailure with a new ConnectionResult of code 16;
 * AvailabilityCheckTask posts it for clients that fail the final check.
 */
package app.connection;

import app.internal.ServiceClient;

import com.google.android.gms.common.ConnectionResult;

public final class FailureNotifyTask extends CallbackTask {
    public final ServiceClient.BindingCallback listener;

    public FailureNotifyTask(ConnectionCallbacks connectionCallbacks, ServiceClient.BindingCallback callback) {
        super(connectionCallbacks);
        this.listener = callback;
    }

    @Override
    public final void execute() {
        this.listener.onFailure(new ConnectionResult(16, null, null));
    }
}

/*
 * Posted task that passes a connection failure, found by an AvailabilityCheckTask, to that task's
 * manager. The manager is read from task.manager2 when execute runs, not taken from the wrapped
 * callbacks.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ResultFailedTask extends CallbackTask {
    public final AvailabilityCheckTask task;
    public final ConnectionResult connectionResult;

    public ResultFailedTask(AvailabilityCheckTask availabilityCheckTask, ConnectionCallbacks connectionCallbacks, ConnectionResult connectionResult) {
        super(connectionCallbacks);
        this.task = availabilityCheckTask;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void execute() {
        ApiClientImpl apiClientImpl = task.manager2;
        apiClientImpl.handleConnectionFailure(this.connectionResult);
    }
}

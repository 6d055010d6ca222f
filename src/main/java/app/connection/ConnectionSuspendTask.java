/*
 * Posted task that clears the core's session and reports a suspension with cause 1, repeating what
 * onConnectionSuspended does.
 */
package app.connection;

public final class ConnectionSuspendTask extends CallbackTask {
    public final ConnectionCallbacksImpl callbacks;

    public ConnectionSuspendTask(ConnectionCallbacksImpl connectionCallbacksImpl, ConnectionCallbacks connectionCallbacks) {
        super(connectionCallbacks);
        callbacks = connectionCallbacksImpl;
    }

    @Override
    public final void execute() {
        ClientCore clientCore = callbacks.client;
        clientCore.clearSession();
        clientCore.connectionListener.notifyConnectionSuspended(1);
    }
}

/*
 * Receives the sign-in response and hands it on by posting a ResultDeliveryTask to the manager's
 * core. The manager is held weakly, so a response that arrives after it is collected is dropped.
 */
package app.connection;

import app.auth.AuthCallback;
import app.auth.AuthResponse;

import java.lang.ref.WeakReference;

public final class ReceiverCallback extends AuthCallback {
    public final WeakReference<ApiClientImpl> managerRef;

    public ReceiverCallback(ApiClientImpl apiClientImpl) {
        this.managerRef = new WeakReference<>(apiClientImpl);
    }

    @Override
    public final void onResult(AuthResponse response) {
        ApiClientImpl apiClientImpl = this.managerRef.get();
        if (apiClientImpl != null) {
            apiClientImpl.core.post(new ResultDeliveryTask(apiClientImpl, apiClientImpl, response));
        }
    }
}

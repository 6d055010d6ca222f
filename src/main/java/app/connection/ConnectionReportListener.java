/*
 * Receives the outcome of binding one API's service and feeds it back into the owning
 * ApiClientImpl. The owner is held weakly, so once it is collected onFailure does nothing. Under
 * the manager lock and only in state 0, a result with ޣ() false is reported with this API and
 * notifyOnError, and finishConnect runs if isPending() holds.
 */
package app.connection;

import android.os.Looper;

import app.internal.Checks;
import app.internal.ServiceClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.u37f;

import java.lang.ref.WeakReference;

public final class ConnectionReportListener implements ServiceClient.BindingCallback {
    public final WeakReference<ApiClientImpl> owner;
    public final u37f<?> api;
    /**
     * Read by AvailabilityCheckTask: when true, this client joins the group that is only checked
     * if no other client has to be.
     */
    public final boolean notifyOnError;

    public ConnectionReportListener(ApiClientImpl apiClientImpl, u37f<?> api, boolean notifyOnError) {
        this.owner = new WeakReference<>(apiClientImpl);
        this.api = api;
        this.notifyOnError = notifyOnError;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ApiClientImpl apiClientImpl = this.owner.get();
        if (apiClientImpl != null) {
            // Must run on the session's looper thread; checkState fails otherwise.
            Checks.checkState(
                    Looper.myLooper() == apiClientImpl.core.session.looper, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
            apiClientImpl.lock.lock();
            try {
                if (apiClientImpl.isInState(0)) {
                    if (!connectionResult.ޣ()) {
                        apiClientImpl.reportFailure(connectionResult, this.api, this.notifyOnError);
                    }
                    if (apiClientImpl.isPending()) {
                        apiClientImpl.finishConnect();
                    }
                }
            } finally {
                apiClientImpl.lock.unlock();
            }
        }
    }
}

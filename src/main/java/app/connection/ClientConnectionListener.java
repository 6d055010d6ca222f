/*
 * Handles two connection callbacks from the manager's sign-in client: ࢦ starts sign-in with a
 * ReceiverCallback bound to the manager, and ֏ decides under the manager lock whether to restart
 * the connect steps or report the failure.
 */
package app.connection;

import android.os.Bundle;

import app.signin.AuthClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

public final class ClientConnectionListener implements GoogleApiClient.u528, GoogleApiClient.u52a {
    public final ApiClientImpl manager;

    public ClientConnectionListener(ApiClientImpl managerImpl) {
        this.manager = managerImpl;
    }

    @Override
    public final void ࢦ(Bundle bundle) {
        // Both settings and signInClient must be set before ࢦ runs, or a NullPointerException with
        // message "null reference" is thrown.
        Objects.requireNonNull(this.manager.settings, "null reference");
        AuthClient authClient = this.manager.signInClient;
        Objects.requireNonNull(authClient, "null reference");
        authClient.signIn(new ReceiverCallback(this.manager));
    }

    @Override
    public final void Ԯ(int i) {
    }

    @Override
    public final void ֏(ConnectionResult connectionResult) {
        this.manager.lock.lock();
        try {
            // With signInRequired set and ޡ() false, the connect sequence is rerun with
            // beginConnect then finishConnect instead of reporting failure.
            boolean z = this.manager.signInRequired && !connectionResult.ޡ();
            if (z) {
                ApiClientImpl apiClientImpl = this.manager;
                apiClientImpl.beginConnect();
                apiClientImpl.finishConnect();
            } else {
                this.manager.handleConnectionFailure(connectionResult);
            }
        } finally {
            this.manager.lock.unlock();
        }
    }
}

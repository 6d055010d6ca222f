/*
 * Status callback that removes one BasePendingResult from the registry's pendingResults once any
 * status arrives, so failPending no longer sees it; the status is ignored.
 */
package app.connection;

import app.api.PendingCall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingCall.StatusCallback {
    public final PendingResultRegistry registry;
    public final BasePendingResult result;

    public PendingResultRemover(PendingResultRegistry registry, BasePendingResult result) {
        this.registry = registry;
        this.result = result;
    }

    @Override
    public final void onResult(Status status) {
        registry.pendingResults.remove(this.result);
    }
}

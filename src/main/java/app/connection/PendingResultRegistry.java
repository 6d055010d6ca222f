/*
 * Tracks outstanding pending results and task sources, each with a flag, in weakly keyed
 * synchronized maps, so an entry drops out once its key is collected. failPending copies both maps
 * while holding their monitors, then fails entries outside them. It fails every entry when isAuth
 * is true, otherwise only those whose flag is true. Pending results get forceFailureUnlessReady,
 * and task sources get a StatusException.
 */
package app.connection;

import app.api.StatusException;
import app.tasks.TaskSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskSource<?>, Boolean> pendingCallbacks = Collections.synchronizedMap(new WeakHashMap<>());

    public final void failPending(boolean isAuth, Status status) {
        Map hashMap;
        Map hashMap2;
        Map map = this.pendingResults;
        synchronized (map) {
            // Iterating a copy means a callback that removes entries, such as
            // PendingResultRemover, does not change the map being looped over.
            hashMap = new HashMap(this.pendingResults);
        }
        map = this.pendingCallbacks;
        synchronized (map) {
            hashMap2 = new HashMap(this.pendingCallbacks);
        }
        for (Map.Entry value : (Set<Map.Entry>) hashMap.entrySet()) {
            if (isAuth || ((Boolean) value.getValue()).booleanValue()) {
                ((BasePendingResult) value.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry value2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (isAuth || ((Boolean) value2.getValue()).booleanValue()) {
                TaskSource taskSource = (TaskSource) value2.getKey();
                taskSource.trySetError(new StatusException(status));
            }
        }
    }
}

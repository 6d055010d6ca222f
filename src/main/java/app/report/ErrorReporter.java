/*
 * Queues error reports, stamped with the current time, onto the agent's worker, and does nothing
 * until the agent is initialized and the SDK is supported. Loading the class resets the stored
 * invalid-payload counter to 0.
 */
package app.report;

import app.runtime.Checks;
import app.util2.AppHelper;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorReporter {
    // Reading this field forces the class initializer to run.
    public static final int READY;

    static {
        READY = 0;
        Prefs.putInt("invalid.payload.count", 0);
    }

    public static void logError(String errorId, String message, Throwable error) {
        Map map = Collections.emptyMap();
        if (AgentImpl.initialized.get() && AppHelper.isSdkSupported()) {
            AgentWorker worker = AgentImpl.getInstance();
            // The flag is read again after fetching the worker; if it is now false, a warning is
            // logged and nothing is posted.
            if (!AgentImpl.initialized.get()) {
                Checks.log(2, "FlurryAgentImpl", "Invalid call to onError. Flurry is not initialized");
            } else {
                long l = System.currentTimeMillis();
                Map map2 = new HashMap();
                if (map != null) {
                    map2.putAll(map);
                }
                worker.post(new ErrorLogTask(errorId, l, message, error, map2));
            }
        }
    }
}

/*
 * Runs a list of callbacks in list order as a single task.
 */
package app.report;

import app.callback.Callback;
import java.util.List;

public final class CallbackBatch extends Task {

    public final List callbacks;

    public CallbackBatch(List callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        // Null entries are skipped; any element that is not a Callback fails with
        // ClassCastException when it is reached.
        for (Callback callback : (List<Callback>) callbacks) {
            if (callback != null) {
                callback.run();
            }
        }
    }
}

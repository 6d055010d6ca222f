package t4;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's install-referrer task (R8-renamed), which the receiver runs on
 * the SDK's executor: the SDK's service does not run here, so the task sends nothing.
 */
public final class ReferrerTask implements Runnable {
    public ReferrerTask(Context context, String screen, Object callback) {
    }

    @Override
    public void run() {
    }
}

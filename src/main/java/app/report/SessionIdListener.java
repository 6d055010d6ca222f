/*
 * Starts a session-event task when an active session reports an id different from the last one
 * seen, so repeated events for one session produce a single submission.
 */
package app.report;

import java.util.Collections;

public final class SessionIdListener implements Listener {
    public String lastSessionId;

    @Override
    public final void onEvent(Object event) {
        SessionEvent sessionEvent = (SessionEvent) event;
        String sessionId = sessionEvent.sessionId;
        boolean matches = sessionEvent.active;
        if (sessionId != null && !sessionId.equals(this.lastSessionId) && matches) {
            // Ensures ErrorReporter is initialized before the first submission.
            int ready = ErrorReporter.READY;
            Collections.emptyMap();
            this.lastSessionId = sessionId;
            TaskExecutor.getInstance().submit(new SessionEventTask(new SessionStartEvent(sessionId, matches), 1));
        }
    }
}

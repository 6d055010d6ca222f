/*
 * Produces a SessionPropertyResult for each session report from ReportingProvider, pairing an
 * enabled flag with the latest SessionProperty received from the pending-result registry. Both
 * listeners only enqueue tasks, so reading and replacing property both happen inside queued tasks.
 */
package app.report;

import app.env.EnvironmentResolver;

public final class SessionPropertyProvider extends ProviderBase<SessionPropertyResult> {
    // Reading this field forces the class initializer to run.
    public static final int READY;
    public SessionProperty property;
    public Listener sessionListener;
    public Listener resultListener;

    static {
        READY = 0;
    }

    public SessionPropertyProvider(ReportingProvider reporting, PendingResultRegistry registry) {
        super("SessionPropertyProvider");
        sessionListener = new Listener() {
            @Override
            public void onEvent(Object event) {
                final WordController controller = (WordController) event;
                enqueue(new Task() {
                    @Override
                    public void run() {
                        // valid is true when EnvironmentResolver.isEnabled accepts the session
                        // type with argument 1; property stays null until the registry has
                        // delivered one.
                        SessionPropertyResult result = EnvironmentResolver.isEnabled(controller.sessionType, 1)
                                ? new SessionPropertyResult(true, property)
                                : new SessionPropertyResult(false, property);
                        int ready = READY;
                        dispatch(result);
                    }
                });
            }
        };
        resultListener = new Listener() {
            @Override
            public void onEvent(Object event) {
                final SessionProperty value = (SessionProperty) event;
                enqueue(new Task() {
                    @Override
                    public void run() {
                        // A later value replaces the earlier one; only the most recent is kept.
                        property = value;
                    }
                });
            }
        };
        reporting.addListener(sessionListener);
        registry.addListener(resultListener);
    }
}

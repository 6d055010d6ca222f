/*
 * Turns activity start and pause events from the event bus into session reports, each dispatched
 * to listeners as a WordController. The first-run time is kept both in memory and in Prefs under
 * initial_run_time, with Long.MIN_VALUE meaning not yet set. The constructor enqueues a task that
 * loads the stored value.
 */
package app.report;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ReportingProvider extends ProviderBase<WordController> {
    public AtomicLong sessionCount = new AtomicLong(0);
    public AtomicLong eventCount = new AtomicLong(0);
    public AtomicBoolean enabled = new AtomicBoolean(true);
    public Listener listener;
    public ArrayList pending;
    public long initialRunTime;
    public long sessionTimeoutMillis;

    public ReportingProvider(EventBus eventBus) {
        super("ReportingProvider");
        listener = new Listener() {
            public void onEvent(Object value) {
                ActivityEvent event = (ActivityEvent) value;
                // Ordinal 1 enqueues a session start and ordinal 2 a pause; other states are
                // ignored.
                switch (event.state.ordinal()) {
                    case 1:
                    ReportingProvider provider = ReportingProvider.this;
                    Objects.requireNonNull(provider);
                    provider.enqueue(new SessionStartTask(provider, false));
                    break;

                    case 2:
                    provider = ReportingProvider.this;
                    Objects.requireNonNull(provider);
                    provider.enqueue(new SessionPauseTask(provider));
                    break;
                }
            }
        };
        pending = new ArrayList();
        eventBus.register(listener);
        enqueue(new Task() {
            public void run() {
                initialRunTime = Prefs.getLong("initial_run_time", Long.MIN_VALUE);
            }
        });
    }

    public static void reportSession(ReportingProvider provider, int sessionType, int transition, boolean forceNew) {
        long now = System.currentTimeMillis();
        // On the first report after the marker was set, record now and persist it so later loads
        // see it.
        if (provider.initialRunTime == Long.MIN_VALUE) {
            provider.initialRunTime = now;
            Prefs.putLong("initial_run_time", now);
        }
        // Type 0 is rejected; throw null raises a NullPointerException.
        if (sessionType == 0) {
            throw null;
        }
        // Type 2 uses the configured sessionTimeoutMillis as the time to live; any other type gets
        // 60000 ms.
        long persistenceTtl = (sessionType == 2 ? 1 : 0) != 0 ? provider.sessionTimeoutMillis : 60000;
        provider.dispatch(new WordController(sessionType, now, provider.initialRunTime, persistenceTtl, transition, forceNew));
    }
}

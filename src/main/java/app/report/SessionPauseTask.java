/*
 * Reports a session pause by selecting stream type 2, then calling reportSession with type 2,
 * transition 2 and forceNew false, so the time to live is sessionTimeoutMillis.
 */
package app.report;

import app.stream.StreamType;

public final class SessionPauseTask extends Task {
    public final int eventType;
    public final boolean forceNew;
    public final ReportingProvider provider;

    public SessionPauseTask(ReportingProvider provider) {
        this.eventType = 2;
        this.provider = provider;
        this.forceNew = false;
    }

    @Override
    public final void run() {
        StreamType.select(this.eventType);
        ReportingProvider.reportSession(this.provider, this.eventType, 2, this.forceNew);
    }
}

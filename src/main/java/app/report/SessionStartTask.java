/*
 * Reports a session start by selecting stream type 2, then calling reportSession with type 2 and
 * transition 1, passing forceNew through from the constructor.
 */
package app.report;

import app.stream.StreamType;

public final class SessionStartTask extends Task {
    public final int eventType;
    public final boolean forceNew;
    public final ReportingProvider provider;

    public SessionStartTask(ReportingProvider provider, boolean forceNew) {
        this.eventType = 2;
        this.provider = provider;
        this.forceNew = forceNew;
    }

    @Override
    public final void run() {
        StreamType.select(this.eventType);
        ReportingProvider.reportSession(this.provider, this.eventType, 1, this.forceNew);
    }
}

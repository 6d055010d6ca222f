/*
 * Clears the provider's initial run time to the unset marker, so the next reportSession records
 * and stores a fresh time.
 */
package app.report;

public final class InitialRunTimeResetTask extends Task {
    public final ReportingProvider provider;

    @Override
    public final void run() {
        this.provider.initialRunTime = Long.MIN_VALUE;
    }

    public InitialRunTimeResetTask(ReportingProvider provider) {
        super();
        this.provider = provider;
    }
}

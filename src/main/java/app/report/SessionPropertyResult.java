/*
 * Immutable pair of a validity flag and the session property it was computed with.
 */
package app.report;

public final class SessionPropertyResult {
    public final boolean valid;
    public final SessionProperty property;

    public SessionPropertyResult(boolean valid, SessionProperty sessionProperty) {
        this.valid = valid;
        this.property = sessionProperty;
    }
}

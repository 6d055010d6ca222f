/*
 * Unchecked exception with a fixed message about binding outside an Activity lifecycle;
 * Predicates.predicateFirst turns it into true.
 */
package lifecycle;

public final class OutsideLifecycleException extends IllegalStateException {

    public OutsideLifecycleException() {
        super("Cannot bind to Activity lifecycle when outside of it.");
    }
}

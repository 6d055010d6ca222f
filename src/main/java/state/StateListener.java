package state;

/**
 * Called with a finished state; returns the value that follows from it.
 */
public interface StateListener {
    Object onResult(StateHolder state);
}

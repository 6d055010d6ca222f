package app.util.functional;

/**
 * Represents an operation that accepts no input parameters and returns no result.
 */
@FunctionalInterface
public interface Action {

    /**
     * Performs this operation.
     */
    void run();

}

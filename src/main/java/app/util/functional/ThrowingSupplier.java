package app.util.functional;

/**
 * Represents a throwing supplier of results
 *
 * <p>here is no requirement that a new or distinct result be returned each
 * time the supplier is invoked
 *
 * @param <T> The type of results supplied by this supplier
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Gets a result
     *
     * @return A result
     */
    T get() throws Exception;
}

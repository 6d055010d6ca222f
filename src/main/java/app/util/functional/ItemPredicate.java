package app.util.functional;

/**
 * Represents a predicate (boolean-valued function) of one argument
 *
 * @param <T> The Type of the argument to the predicate
 */
@FunctionalInterface
public interface ItemPredicate<T> {
    /**
     * Evaluates this predicate on the given argument
     *
     * @param t The input argument
     * @return true if the input argument match the predicate, otherwise false
     */
    boolean test(T t);

}

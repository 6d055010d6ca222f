package app.util.functional;

/**
 * Represents a function that accepts two arguments and produces a result.
 *
 * @param <T1> The type of the first argument
 * @param <T2> The type of the second argument
 * @param <R>  The result type
 */
@FunctionalInterface
public interface TwoArgFunction<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t1 The first function argument
     * @param t2 The second function argument
     * @return The function result
     */
    R apply(T1 t1, T2 t2);

}

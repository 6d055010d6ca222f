package app.util.functional;

import java.io.UnsupportedEncodingException;

/**
 * Represents a throwing function that accepts one argument and produces a result
 *
 * @param <T> The type of the input to the function
 * @param <R> The result type
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    /**
     * Applies this function to the given argument
     *
     * @param t The function argument
     * @return The function result
     */
    R apply(T t) throws UnsupportedEncodingException;
}

package app.util.functional;

/**
 * Represents an operation that accepts a single input argument and returns no result
 *
 * @param <T> The type of the input to the operation
 */
@FunctionalInterface
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {

    /**
     * Performs this operation on the given argument
     *
     * @param t The input argument
     */
    void accept(T t);


}

package state;

/**
 * A finished state: a value on success, an error otherwise.
 */
public interface StateHolder<T> {
    boolean isSuccess();

    T getValue();

    Throwable getError();
}

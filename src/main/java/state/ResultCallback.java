package state;

/**
 * Told a state's value on success or its error on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T value);

    void onError(Throwable error);
}

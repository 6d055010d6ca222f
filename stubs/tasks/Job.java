package tasks;

/** Stand-in for Play services' Task as its continuations and completion listeners see it: a finished job. */
public interface Job<T> {
    boolean isSuccessful();

    T getResult();

    Exception getException();
}

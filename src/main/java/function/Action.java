package function;

/**
 * A one-argument mapping; the argument may be null.
 */
public interface Action {
    Object apply(Object o);
}

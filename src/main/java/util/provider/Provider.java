/*
 * Generic supplier interface; get returns a value of type T.
 */
package util.provider;

public interface Provider<T> {
    T get();
}

/*
 * Generic callback type whose nested listener receives a Provider through onProvided.
 */
package util.provider;

public interface Callbacks<T> {

    interface Listener<T> {
        void onProvided(Provider<T> provider);
    }
}

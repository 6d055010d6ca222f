/*
 * Source that delivers values of T to a subscriber it is given.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}

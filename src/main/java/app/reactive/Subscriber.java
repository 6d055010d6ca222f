/*
 * Receives a subscription handle, values, and an error or completion signal.
 */
package app.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Subscription subscription);
}

/*
 * Handle a subscriber uses to request more values or cancel delivery.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long j);
}

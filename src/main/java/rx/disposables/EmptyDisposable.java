package rx.disposables;

import observer.Observer;
import queue.QueueDisposable;

/**
 * Stateless disposable and queue that is always empty: dispose and clear do nothing, poll returns
 * null and offer refuses values.
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    final public boolean isDisposed() {
        // Only INSTANCE reports disposed; NEVER reports that it has not been disposed.
        return this == INSTANCE;
    }

    @Override
    public int getFusionMode() {
        return 2;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Subscribes the observer with INSTANCE, then completes it immediately.
     */
    public static void complete(Observer<?> s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }
}

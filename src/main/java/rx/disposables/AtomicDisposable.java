/*
 * Disposable that holds another disposable in an atomic reference and leaves disposal and the
 * disposed check to DisposableHelper.
 */
package rx.disposables;

import disposable.ContentResult;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<ContentResult> implements ContentResult {

    private static final long serialVersionUID = -754898800686245608L;

    public AtomicDisposable() {

    }

    public AtomicDisposable(ContentResult initialValue) {
        lazySet(initialValue);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Checks the value currently held, not this wrapper itself.
        return DisposableHelper.isDisposed(get());
    }
}

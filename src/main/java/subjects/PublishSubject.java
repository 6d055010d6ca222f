/*
 * Subject that forwards items only to the observers present at the moment of emission, and keeps
 * no value for later subscribers. After completion or an error, new observers get only the
 * terminal signal. Observers are held in a copy-on-write array that is replaced by
 * compare-and-set. Each PublishDisposable is an AtomicBoolean whose true state means disposed, and
 * dispose flips it once and removes the entry from the parent.
 */
package subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject<T> {
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];
    public static final PublishDisposable[] EMPTY_SUBSCRIBERS = new PublishDisposable[0];
    /**
     * Set before the array is swapped to TERMINATED, so a late subscriber that finds TERMINATED
     * can read the error; null there means the subject completed.
     */
    public Throwable error;
    public final AtomicReference<PublishDisposable<T>[]> subscribers = new AtomicReference<>(PublishSubject.EMPTY_SUBSCRIBERS);

    @Override
    public final void onError(Throwable e) {
        ExceptionHelper.nullCheck(e, "onError called with a null Throwable.");
        Object current = subscribers.get();
        PublishDisposable[] terminated = TERMINATED;
        // A second error after termination goes to RxJavaPlugins.
        if (current == terminated) {
            RxJavaPlugins.onError(e);
            return;
        }
        error = e;
        for (PublishDisposable subscription : subscribers.getAndSet(terminated)) {
            // An observer that disposed before the error still has the error reported, through
            // RxJavaPlugins rather than its own onError.
            if (subscription.get()) {
                RxJavaPlugins.onError(e);
            } else {
                subscription.actual.onError(e);
            }
        }
    }

    @Override
    public final void onComplete() {
        Object current = subscribers.get();
        PublishDisposable[] terminated = TERMINATED;
        if (current == terminated) {
            return;
        }
        // getAndSet returns the observers present at that moment and leaves TERMINATED behind, so
        // each live observer gets exactly one onComplete.
        for (PublishDisposable subscription : subscribers.getAndSet(terminated)) {
            if (!subscription.get()) {
                subscription.actual.onComplete();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(T t) {
        ExceptionHelper.nullCheck(t, "onNext called with a null value.");
        // Iterates a snapshot, so observers added during this loop get only later items; after
        // termination the zero-length TERMINATED array makes this a no-op.
        for (PublishDisposable subscription : subscribers.get()) {
            if (!subscription.get()) {
                subscription.actual.onNext(t);
            }
        }
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        PublishDisposable subscription = new PublishDisposable<>(observer, this);
        // onSubscribe comes before the add, so a dispose made there is caught by the check after
        // the loop.
        observer.onSubscribe(subscription);
        int added;
        while (true) {
            PublishDisposable<T>[] current = subscribers.get();
            PublishDisposable[] terminated = TERMINATED;
            added = 0;
            if (current == terminated) {
                break;
            }
            int length = current.length;
            PublishDisposable[] next = new PublishDisposable[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = subscription;
            if (subscribers.compareAndSet(current, next)) {
                added = 1;
                break;
            }
        }
        if (added != 0) {
            // A dispose made during onSubscribe ran its remove before the entry existed, so the
            // entry is removed again here.
            if (subscription.get()) {
                remove(subscription);
            }
        } else {
            Throwable e = error;
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    public final void remove(PublishDisposable<T> subscription) {
        PublishDisposable[] current;
        PublishDisposable[] next;
        do {
            current = subscribers.get();
            // There is nothing to remove from a terminated or an empty subject; both are
            // recognised by identity.
            if (current == TERMINATED || current == EMPTY_SUBSCRIBERS) {
                return;
            }
            int length = current.length;
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (current[i] == subscription) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            if (length == 1) {
                next = EMPTY_SUBSCRIBERS;
            } else {
                // Builds the array without the found entry, so [x, y] minus x gives [y].
                next = new PublishDisposable[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
        } while (!subscribers.compareAndSet(current, next));
    }

    public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;
        public final Observer<? super T> actual;
        public final PublishSubject<T> parent;

        public PublishDisposable(Observer<? super T> actual, PublishSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        @Override
        public final void dispose() {
            // Only the first dispose call removes the entry.
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.get();
        }
    }
}

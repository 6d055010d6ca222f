/*
 * Subject that remembers its latest item and replays it to each new observer before passing on
 * later items. After termination, it replays the completion or the error to anyone who subscribes.
 * Observers live in a copy-on-write array that is swapped by compare-and-set. The latest value
 * sits in an AtomicReference that is written under a write lock together with a version counter.
 * Each subscription records the version of the value it took as its initial item, and emitNext
 * skips an item carrying that version, so the same item is not delivered twice. Items that arrive
 * while the initial value is being delivered are queued and drained afterwards.
 */
package subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class BehaviorSubject<T> extends Subject<T> {
    /**
     * The two arrays are both empty, so TERMINATED and EMPTY_SUBSCRIBERS are told apart only by
     * identity.
     */
    public static final BehaviorSubscription[] EMPTY_SUBSCRIBERS = new BehaviorSubscription[0];
    public static final BehaviorSubscription[] TERMINATED = new BehaviorSubscription[0];
    /**
     * Raised by one on each setCurrent under the write lock, so a reader holding the read lock
     * gets a matching version and value.
     */
    public long version;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Lock readLock = ((ReadWriteLock) lock).readLock();
    public final Lock writeLock = ((ReadWriteLock) lock).writeLock();
    public final AtomicReference<BehaviorSubscription<T>[]> subscribers = new AtomicReference<>(BehaviorSubject.EMPTY_SUBSCRIBERS);
    public final AtomicReference<Object> value = new AtomicReference<>(null);
    public final AtomicReference<Throwable> terminal = new AtomicReference<>();

    @Override
    public final void onError(Throwable e) {
        ExceptionHelper.nullCheck(e, "onError called with a null Throwable.");
        // Only the first terminal signal wins; a later error goes to RxJavaPlugins instead of the
        // observers.
        if (!terminal.compareAndSet(null, e)) {
            RxJavaPlugins.onError(e);
            return;
        }
        NotificationLite.ErrorNotification notification = new NotificationLite.ErrorNotification(e);
        // Storing the error as the current value means that an observer added before the swap
        // below gets it as its initial item.
        setCurrent(notification);
        // Swapping in TERMINATED hands back the last observers and also makes later
        // subscribeActual calls replay the terminal signal.
        BehaviorSubscription<T>[] terminated = subscribers.getAndSet(TERMINATED);
        for (BehaviorSubscription<T> subscription : terminated) {
            subscription.emitNext(notification, version);
        }
    }

    @Override
    public final void onComplete() {
        // A repeated completion returns quietly, unlike onError, which reports the extra error.
        if (!terminal.compareAndSet(null, ExceptionHelper.TERMINATED)) {
            return;
        }
        NotificationLite complete = NotificationLite.COMPLETE;
        setCurrent(complete);
        BehaviorSubscription<T>[] terminated = subscribers.getAndSet(TERMINATED);
        for (BehaviorSubscription<T> subscription : terminated) {
            subscription.emitNext(complete, version);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // An upstream that arrives after termination is disposed at once; before termination it is
        // accepted and left alone.
        if (terminal.get() != null) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(T t) {
        ExceptionHelper.nullCheck(t, "onNext called with a null value.");
        // Items that arrive after a terminal signal are dropped.
        if (terminal.get() != null) {
            return;
        }
        // The value is stored before the observer array is read, so an observer added in between
        // still receives this item as its initial value.
        setCurrent(t);
        BehaviorSubscription<T>[] current = subscribers.get();
        for (BehaviorSubscription<T> subscription : current) {
            subscription.emitNext(t, version);
        }
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The observer gets its Disposable before it is added, so it can cancel during
        // onSubscribe; that case is checked right after the add.
        BehaviorSubscription subscription = new BehaviorSubscription<>(observer, this);
        observer.onSubscribe(subscription);
        int added;
        // Retries the copy-and-swap until no other thread has changed the array in between, and
        // never adds to TERMINATED.
        while (true) {
            BehaviorSubscription<T>[] current = subscribers.get();
            if (current == TERMINATED) {
                added = 0;
                break;
            }
            int length = current.length;
            BehaviorSubscription[] next = new BehaviorSubscription[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = subscription;
            if (subscribers.compareAndSet(current, next)) {
                added = 1;
                break;
            }
        }
        if (added != 0) {
            if (subscription.cancelled) {
                remove(subscription);
            } else if (!subscription.cancelled) {
                Object initial;
                synchronized (subscription) {
                    if (subscription.cancelled) {
                        return;
                    }
                    // next is already true when emitNext has started direct delivery, so there is
                    // no initial value left to send.
                    if (subscription.next) {
                        return;
                    }
                    BehaviorSubject parentSubject = subscription.parent;
                    Lock lock = parentSubject.readLock;
                    lock.lock();
                    // Version and value are read together under the read lock, so index matches
                    // the value delivered here.
                    subscription.index = parentSubject.version;
                    initial = parentSubject.value.get();
                    lock.unlock();
                    // emitting stays true while the initial value is delivered outside the lock,
                    // and this makes concurrent emitNext calls queue their items instead of
                    // delivering them out of order.
                    subscription.emitting = initial != null;
                    subscription.next = true;
                }
                // test returns true when the initial value was a terminal signal or the
                // subscription was cancelled, and in that case nothing is drained.
                if (initial != null && !subscription.test(initial)) {
                    // deliver values queued while the initial value was being emitted
                    drain: while (!subscription.cancelled) {
                        AppendOnlyLinkedArrayList queue;
                        synchronized (subscription) {
                            // The queue is taken and cleared under the lock. A null queue ends the
                            // drain and clears emitting, so later items go straight through.
                            queue = subscription.queue;
                            if (queue == null) {
                                subscription.emitting = false;
                                return;
                            }
                            subscription.queue = null;
                        }
                        // each segment holds four items, slot 4 links to the next segment
                        for (Object[] segment = queue.head; segment != null; segment = (Object[]) segment[4]) {
                            for (int i = 0; i < 4; i++) {
                                Object queued = segment[i];
                                if (queued == null) {
                                    break;
                                }
                                // A terminal item or a cancellation inside a batch jumps back to
                                // the outer loop, which ends once the subscription is cancelled or
                                // no queue is left.
                                if (subscription.test(queued)) {
                                    continue drain;
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } else {
            // For a subscriber that arrives after termination, the stored terminal decides the
            // signal: the TERMINATED marker means completion, and any other Throwable goes to
            // onError.
            Throwable e = terminal.get();
            if (e == ExceptionHelper.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(e);
            }
        }
    }

    public final void remove(BehaviorSubscription<T> subscription) {
        BehaviorSubscription[] current;
        BehaviorSubscription[] next;
        do {
            current = subscribers.get();
            int length = current.length;
            // EMPTY_SUBSCRIBERS and TERMINATED both have length 0, so this return covers an empty
            // subject and a terminated one alike.
            if (length == 0) {
                return;
            }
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
            // Removing the last observer reuses the shared empty array.
            if (length == 1) {
                next = EMPTY_SUBSCRIBERS;
            } else {
                next = new BehaviorSubscription[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                // Copies around the found slot; removing index 1 from [a, b, c] gives [a, c].
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
        } while (!subscribers.compareAndSet(current, next));
    }

    public final void setCurrent(Object current) {
        writeLock.lock();
        // lazySet is enough here, because the unlock that follows publishes the write to the next
        // reader that takes the lock.
        version += 1L;
        value.lazySet(current);
        writeLock.unlock();
    }

    public static final class BehaviorSubscription<T> implements Disposable, Predicate {
        public boolean next;
        /**
         * Set while a delivery is in progress; it makes emitNext queue new items instead of
         * delivering them.
         */
        public boolean emitting;
        public AppendOnlyLinkedArrayList<Object> queue;
        /**
         * Once set, emitNext delivers without locking or checking versions.
         */
        public boolean fastPathEnabled;
        public volatile boolean cancelled;
        public long index;
        public final Observer<? super T> actual;
        public final BehaviorSubject<T> parent;

        public BehaviorSubscription(Observer<? super T> actual, BehaviorSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        /**
         * Delivers one stored notification: COMPLETE calls onComplete, an ErrorNotification calls
         * onError, and anything else is an ordinary item. It returns false only after an ordinary
         * item, and true after a terminal signal or when already cancelled, which tells the
         * callers to stop.
         */
        @Override
        public final boolean test(Object value) {
            boolean isCancelled = this.cancelled;
            boolean result = false;
            if (!isCancelled) {
                Observer<? super T> observer = this.actual;
                int status;
                if (value == NotificationLite.COMPLETE) {
                    observer.onComplete();
                    status = 1;
                } else if (!(value instanceof NotificationLite.ErrorNotification)) {
                    observer.onNext((T) value);
                    status = 0;
                } else {
                    observer.onError(((NotificationLite.ErrorNotification) value).e);
                    status = 1;
                }
                if (status == 0) {
                    return result;
                }
            }
            return true;
        }

        /**
         * Until the fast path is on, takes the lock, skips the item whose version matches the
         * initial value, and queues the item while the initial delivery is still under way.
         */
        public final void emitNext(Object value, long stateIndex) {
            if (this.cancelled) {
                return;
            }
            if (!this.fastPathEnabled) {
                synchronized (this) {
                    if (this.cancelled) {
                        return;
                    }
                    // Subscribing at version 3 delivers value 3 directly; a concurrent onNext that
                    // raised the version to 3 then calls with stateIndex 3 and is skipped here.
                    if (this.index == stateIndex) {
                        return;
                    }
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> q = this.queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<>();
                            this.queue = q;
                        }
                        q.add(value);
                        return;
                    }
                    // Marks that items now flow directly, so the initial-value step in
                    // subscribeActual returns without sending anything.
                    this.next = true;
                }
                this.fastPathEnabled = true;
            }
            this.test(value);
        }

        @Override
        public final void dispose() {
            // Removal happens once; later dispose calls see cancelled and do nothing.
            if (!this.cancelled) {
                this.cancelled = true;
                this.parent.remove(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.cancelled;
        }
    }
}

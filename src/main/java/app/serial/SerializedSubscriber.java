/*
 * Wraps a subscriber so that signals arriving from several threads reach it one at a time. The
 * thread that finds emitting false delivers directly. Threads that arrive while another is
 * emitting append their signal to queue under this object's lock. The onNext caller then drains
 * that queue after each delivery until it is empty or a terminal signal comes out. request and
 * cancel go straight to the upstream stored by onSubscribe.
 */
package app.serial;

import app.error2.ErrorReporter;
import app.reactive.Subscriber;
import app.reactive.Subscription;

import flowable.FlowableSubscriber;

import subscriptions.SubscriptionHelper;

import util.AppendOnlyLinkedArrayList;
import util.ExceptionHelper;
import util.NotificationLite;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> actual;
    public volatile boolean done;
    /**
     * Guarded by this object's lock; true while some thread is delivering to actual.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;
    public Subscription subscription;

    @Override
    public final void onSubscribe(Subscription subscription2) {
        // The upstream is stored, and this wrapper handed downstream as its subscription, only
        // when validate accepts the pair.
        if (SubscriptionHelper.validate(this.subscription, subscription2)) {
            this.subscription = subscription2;
            this.actual.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            synchronized (this) {
                // Rechecked under the lock because done may have changed between the unlocked read
                // and acquiring the lock.
                if (this.done) {
                    return;
                }
                // Another thread is delivering, so the completion is queued for that thread's
                // drain loop rather than delivered here.
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> list = this.queue;
                    if (list == null) {
                        list = new AppendOnlyLinkedArrayList<>();
                        this.queue = list;
                    }
                    list.add(NotificationLite.COMPLETE);
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            this.actual.onComplete();
        }
    }

    public SerializedSubscriber(Subscriber<? super T> subscriber) {
        this.actual = subscriber;
    }

    @Override
    public final void cancel() {
        // Precondition: onSubscribe must have stored an upstream first, otherwise subscription is
        // null here.
        this.subscription.cancel();
    }

    @Override
    public final void onNext(T t) {
        boolean terminated;
        if (this.done) {
            return;
        }
        // A null value is not passed on: the upstream is cancelled and the null becomes an error
        // signal.
        if (t == null) {
            this.subscription.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> list = this.queue;
                if (list == null) {
                    list = new AppendOnlyLinkedArrayList<>();
                    this.queue = list;
                }
                list.add(t);
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock, so signals arriving meanwhile are queued rather than blocked
        // on the downstream call.
        this.actual.onNext(t);
        do {
            AppendOnlyLinkedArrayList<Object> list2;
            synchronized (this) {
                // Takes the whole queue and resets it to null, so signals arriving during this
                // pass start a fresh list for the next round; finding no queue ends emitting.
                list2 = this.queue;
                if (list2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            terminated = false;
            Subscriber<? super T> subscriber = this.actual;
            // each chunk holds four items, its last slot links to the next chunk
            Object[] buffer = list2.head;
            drain:
            while (buffer != null) {
                for (int i = 0; i < 4; i++) {
                    Object obj = buffer[i];
                    if (obj == null) {
                        break;
                    }
                    if (obj == NotificationLite.COMPLETE) {
                        subscriber.onComplete();
                        terminated = true;
                    } else if (obj instanceof NotificationLite.ErrorNotification) {
                        subscriber.onError(((NotificationLite.ErrorNotification) obj).error);
                        terminated = true;
                    } else if (obj instanceof NotificationLite.SubscriptionNotification) {
                        subscriber.onSubscribe(null);
                    } else {
                        subscriber.onNext((T) obj);
                    }
                    // After a terminal signal the rest of the batch is dropped and emitting stays
                    // true, so later signals only queue and are not delivered.
                    if (terminated) {
                        break drain;
                    }
                }
                buffer = (Object[]) buffer[4];
            }
        } while (!terminated);
    }

    @Override
    public final void onError(Throwable th) {
        // Errors arriving after termination go to ErrorReporter instead of to actual.
        if (this.done) {
            ErrorReporter.report(th);
            return;
        }
        boolean z = false;
        synchronized (this) {
            if (this.done) {
                // Another thread set done after the unlocked check, so this error is reported
                // rather than delivered.
                z = true;
            } else {
                if (this.emitting) {
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> list = this.queue;
                    if (list == null) {
                        list = new AppendOnlyLinkedArrayList<>();
                        this.queue = list;
                    }
                    list.head[0] = new NotificationLite.ErrorNotification(th);
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
        }
        if (z) {
            ErrorReporter.report(th);
        } else {
            this.actual.onError(th);
        }
    }

    @Override
    public final void request(long j) {
        this.subscription.request(j);
    }
}

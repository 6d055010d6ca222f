/*
 * Wraps an Observer so that signals arriving from several threads reach it one at a time.
 * Whichever thread finds emitting false delivers its signal directly. Threads that arrive
 * meanwhile append to an AppendOnlyLinkedArrayList under the object's lock, and the emitting
 * thread drains that queue before giving up the role. The done flag stops further signals after a
 * terminal event or dispose, and the wrapper hands itself downstream as the Disposable.
 */
package app.serialized;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedSubscriber<T> implements Observer<T>, Disposable {
   public final Observer<? super T> downstream;
   /**
    * Set and cleared only under the lock; after a terminal event it stays true, so no thread
    * starts emitting again.
    */
   public boolean emitting;
   /**
    * Created lazily by the first signal that must wait, and taken by the emitter, which nulls it
    * when it drains.
    */
   public AppendOnlyLinkedArrayList<Object> queue;
   /**
    * Volatile so the unlocked fast-path checks see a terminal state set by another thread.
    */
   public volatile boolean done;
   public Disposable upstream;
   public SerializedSubscriber(Observer<? super T> actual) {
      this.downstream = actual;
   }

   @Override
   public final void onSubscribe(Disposable subscription) {
      // validate rejects a second subscription, so downstream.onSubscribe runs only for the first
      // upstream.
      if (DisposableHelper.validate(upstream, subscription)) {
         upstream = subscription;
         downstream.onSubscribe(this);
      }
   }

   @Override
   public final void onError(Throwable t) {
      boolean reportError = false;
      // An error after termination cannot reach downstream, so it goes to the global RxJavaPlugins
      // handler.
      if (done) {
         RxJavaPlugins.onError(t);
      } else {
         synchronized (this) {
            // Rechecked under the lock, since another thread may have terminated between the
            // unlocked read and here.
            if (!done) {
               if (emitting) {
                  // Another thread is delivering, so the error is left in the queue for that
                  // thread to pass on; done is set first so later signals are ignored.
                  done = true;
                  AppendOnlyLinkedArrayList<Object> q = queue;
                  if (q == null) {
                     q = new AppendOnlyLinkedArrayList<Object>();
                     queue = q;
                  }

                  // The error replaces whatever sits in the first slot.
                  Object err = new NotificationLite.ErrorNotification(t);
                  q.head[0] = err;
                  return;
               } else {
                  done = true;
                  // Taking the emitting role before delivery makes concurrent onNext calls queue
                  // instead of calling downstream during onError.
                  emitting = true;
               }
            } else {
               reportError = true;
            }
         }

         if (reportError) {
            RxJavaPlugins.onError(t);
         } else {
            downstream.onError(t);
         }

      }
   }

   @Override
   public final void onComplete() {
      if (!done) {
         synchronized (this) {
            if (done) {
               return;
            }
            if (emitting) {
               AppendOnlyLinkedArrayList<Object> q = queue;
               if (q == null) {
                  q = new AppendOnlyLinkedArrayList<Object>();
                  queue = q;
               }
               // The emitting thread's drain loop delivers COMPLETE when it reaches this entry.
               q.add(NotificationLite.COMPLETE);
               return;
            }
            done = true;
            emitting = true;
         }

         downstream.onComplete();

      }
   }

   @Override
   public final void dispose() {
      // done is set before upstream is disposed, so signals still in flight are dropped.
      done = true;
      upstream.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return upstream.isDisposed();
   }


   @Override
   public final void onNext(T t) {
      if (!done) {
         if (t == null) {
            // A null item breaks the Observer contract, so upstream is cancelled and an error is
            // sent downstream in its place.
            upstream.dispose();
            this.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
         } else {
            synchronized (this) {
               if (done) {
                  return;
               }

               if (emitting) {
                  AppendOnlyLinkedArrayList<Object> q = queue;
                  if (q == null) {
                     q = new AppendOnlyLinkedArrayList<Object>();
                     queue = q;
                  }
                  // Example: while thread A is inside downstream.onNext, thread B's onNext(x) and
                  // onNext(y) land here, and A then drains x and y in order.
                  q.add(t);
                  return;
               }

               emitting = true;
            }

            downstream.onNext(t);

            boolean terminated;
            do {
               AppendOnlyLinkedArrayList<Object> q;
               synchronized (this) {
                  // Taking the whole queue and nulling it under the lock lets other threads start
                  // a fresh queue while this batch is delivered outside the lock.
                  q = queue;
                  if (q == null) {
                     // emitting is released only when the queue is found empty under the lock, so
                     // no queued item is left behind.
                     emitting = false;
                     return;
                  }

                  queue = null;
               }

               terminated = false;
               Observer<? super T> observer = this.downstream;
               // Each link holds 4 values; the fifth slot points to the next link.
               Object[] links = q.head;
               drain:
               while (links != null) {
                  for (int index = 0; index < 4; index++) {
                     Object notification = links[index];
                     // A null slot marks the end of the filled part of this link, and the loop
                     // moves on to the next link.
                     if (notification == null) {
                        break;
                     }
                     boolean finished;
                     if (notification == NotificationLite.COMPLETE) {
                        observer.onComplete();
                        finished = true;
                     } else if (!(notification instanceof NotificationLite.ErrorNotification)) {
                        if (notification instanceof NotificationLite.DisposableNotification) {
                           observer.onSubscribe(null);
                        } else {
                           observer.onNext((T) notification);
                        }
                        finished = false;
                     } else {
                        observer.onError(((NotificationLite.ErrorNotification) notification).e);
                        finished = true;
                     }
                     if (finished) {
                        terminated = true;
                        // After a terminal notification the rest of the batch is skipped, and the
                        // outer loop exits with emitting still true.
                        break drain;
                     }
                  }
                  links = (Object[]) links[4];
               }
            } while (!terminated);

         }
      }
   }
}

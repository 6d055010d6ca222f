/*
 * Collects disposables so they can be torn down together. add and remove work under a lock. Once
 * dispose sets the volatile flag, the list is detached and each entry is disposed after the lock
 * is released. Items added later are disposed at once, and failures during teardown are collected
 * and rethrown after every item has been tried.
 */
package rx.disposables;

import app.exception.CompositeException;
import disposable.ContentResult;
import disposable.DisposableContainer;
import errors.ExceptionHelper;
import tasks.DisposableTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import keyboard.KeyboardUtils;

public final class CompositeDisposable implements ContentResult, DisposableContainer {
    /**
     * Created on the first add; null before that and again after dispose.
     */
    public LinkedList observers;
    public volatile boolean disposed;
    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public boolean add(ContentResult d) {
        // The unlocked check skips the lock when already disposed; the second check inside the
        // lock catches a dispose that happened in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList set = observers;
                    if (set == null) {
                        set = new LinkedList();
                        this.observers = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only once disposed, so the rejected item is disposed immediately.
        d.dispose();
        return false;
    }


    @Override
    public boolean remove(ContentResult d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList set = observers;
                    if (set != null && set.remove(d)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean delete(ContentResult d) {
        // Disposes the item only if it was actually removed, so an item not held here is left
        // alone.
        if (remove(d)) {
            ((DisposableTask) d).dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = this.observers;
            observers = null;
        }

        // Runs after the lock is released, with the list already detached.
        dispose(set);
    }

    static void dispose(List set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ContentResult d = (ContentResult) it.next();
            try {
                d.dispose();
            } catch (Throwable ex) {
                KeyboardUtils.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper; two or more are wrapped
            // together in a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}

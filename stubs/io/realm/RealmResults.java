package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Realm's {@code io.realm.RealmResults}: the rows a query matched. Like Realm's, the
 * results are live: after each committed write to their file they run their query again and tell
 * their listeners, on the looper of the thread that made them when it has one.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final Handler handler;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.rows = query.run();
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
        realm.track(this);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public boolean isLoaded() {
        return true;
    }

    /** Deletes the matched rows from the file; the caller is in a transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        realm.rows(rows.get(0).getClass()).removeAll(new ArrayList<>(rows));
        rows = new ArrayList<>();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    void refresh() {
        Runnable update = () -> {
            rows = query.run();
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        };
        if (handler != null && handler.getLooper() != Looper.myLooper()) {
            handler.post(update);
        } else {
            update.run();
        }
    }
}

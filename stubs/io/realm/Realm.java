/*
 * Rows live as the app's own model objects, in per-class lists of one Store that every instance
 * opened on the same path shares. Unlike Realm, there are no managed proxies and no per-thread
 * copies, so a change to a row object is seen on every thread at once, inside or outside a
 * transaction, and reaches the file only at the next commit.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's {@code io.realm.Realm}: Realm's native core does not load on a desktop JVM,
 * so this is a small file-backed store with the calls the app makes. A Realm file holds one JSON
 * object that maps each model's simple class name to an array of rows, one JSON object per row
 * with a value per field. A committed transaction rewrites the file and refreshes the live results
 * of that file; a file changed on disk by someone else (the dictionary installer) is read again
 * when the next instance opens.
 */
public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    private final Store store;

    /** Stand-in for {@code Realm.Transaction}: the work one executeTransaction call does. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Unlike Realm, whose init also installs a default configuration, this only keeps the context,
     * so getDefaultInstance throws until setDefaultConfiguration has been called.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Store store;
        synchronized (stores) {
            String path = configuration.getPath();
            store = stores.get(path);
            if (store == null) {
                store = new Store(configuration.file);
                stores.put(path, store);
            }
        }
        store.reloadIfChanged();
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Unlike Realm, which throws IllegalStateException when a transaction is already open, the
     * reentrant lock lets the same thread begin again. Each begin then needs its own commit or
     * cancel before other threads may write.
     */
    public void beginTransaction() {
        store.lock.lock();
        store.reloadIfChanged();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.save();
        } finally {
            store.lock.unlock();
        }
        store.notifyResults();
    }

    public void cancelTransaction() {
        checkInTransaction();
        try {
            store.load();
        } finally {
            store.lock.unlock();
        }
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /** Adds the object as a new row; a row with the same primary key is an error. A stored object stays as it is. */
    public void insert(RealmModel object) {
        checkInTransaction();
        List<RealmModel> rows = store.rows(object.getClass());
        if (rows.contains(object)) {
            return;
        }
        if (indexOfKey(rows, object) >= 0) {
            throw new RealmException("Primary key value already exists: " + keyOf(object));
        }
        rows.add(object);
    }

    /** Adds the object, or replaces the row with the same primary key. A stored object stays as it is. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        List<RealmModel> rows = store.rows(object.getClass());
        if (rows.contains(object)) {
            return;
        }
        int index = indexOfKey(rows, object);
        if (index >= 0) {
            rows.set(index, object);
        } else {
            rows.add(object);
        }
    }

    /**
     * Unlike Realm, which returns a managed copy, this returns the argument itself, which is now
     * the stored row, so later changes to it change the store.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        insertOrUpdate(object);
        return object;
    }

    /** A new, stored row of a class without a primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        if (primaryKey(clazz) != null) {
            throw new RealmException(String.format(Locale.US, "'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", clazz.getSimpleName()));
        }
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            store.rows(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getSimpleName(), e);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    /**
     * Unlike Realm's close, which releases the instance and makes later calls on it throw, this
     * does nothing, and a closed instance keeps working.
     */
    @Override
    public void close() {
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    <E> List<E> rows(Class<E> clazz) {
        @SuppressWarnings("unchecked")
        List<E> rows = (List<E>) store.rows(clazz);
        return rows;
    }

    /** A copy of the rows, taken while no other thread's transaction changes them (queries read it). */
    <E> List<E> snapshot(Class<E> clazz) {
        // Unlike Realm, whose reads never wait for a writer, a query here blocks until another
        // thread's transaction commits or cancels.
        store.lock.lock();
        try {
            return new ArrayList<>(rows(clazz));
        } finally {
            store.lock.unlock();
        }
    }

    void track(RealmResults<?> results) {
        store.track(results);
    }

    private static int indexOfKey(List<RealmModel> rows, RealmModel object) {
        Field key = primaryKey(object.getClass());
        if (key == null) {
            return -1;
        }
        Object value = get(object, key.getName());
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(get(rows.get(i), key.getName()), value)) {
                return i;
            }
        }
        return -1;
    }

    private static Object keyOf(RealmModel object) {
        Field key = primaryKey(object.getClass());
        return key == null ? null : get(object, key.getName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields of a model: its own and its superclasses', static and transient ones aside. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The value of a model's field, read by name as queries name it. */
    static Object get(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new RealmException(name, e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + object.getClass().getSimpleName() + "'.");
    }

    /** The rows of one Realm file, read from it on first use of each class and written back on commit. */
    static final class Store {
        final File file;
        final ReentrantLock lock = new ReentrantLock();
        private final Map<String, List<RealmModel>> tables = new HashMap<>();
        private final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();
        private JSONObject json = new JSONObject();
        private long stamp = -1;

        Store(File file) {
            this.file = file;
        }

        synchronized void reloadIfChanged() {
            if (!lock.isLocked() && stamp != stamp()) {
                load();
            }
        }

        synchronized void load() {
            tables.clear();
            json = new JSONObject();
            try {
                if (file.exists()) {
                    json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
            } catch (IOException | JSONException e) {
                throw new RealmException("Could not read " + file, e);
            }
            stamp = stamp();
        }

        synchronized void save() {
            try {
                for (Map.Entry<String, List<RealmModel>> table : tables.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (RealmModel row : table.getValue()) {
                        rows.put(write(row));
                    }
                    json.put(table.getKey(), rows);
                }
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException | IllegalAccessException e) {
                throw new RealmException("Could not write " + file, e);
            }
            stamp = stamp();
        }

        synchronized void clear() {
            tables.clear();
            json = new JSONObject();
        }

        synchronized List<RealmModel> rows(Class<?> clazz) {
            String name = clazz.getSimpleName();
            List<RealmModel> rows = tables.get(name);
            if (rows == null) {
                rows = new ArrayList<>();
                JSONArray array = json.optJSONArray(name);
                try {
                    for (int i = 0; array != null && i < array.length(); i++) {
                        rows.add(read(clazz, array.getJSONObject(i)));
                    }
                } catch (ReflectiveOperationException | JSONException e) {
                    throw new RealmException("Could not read " + name + " from " + file, e);
                }
                tables.put(name, rows);
            }
            return rows;
        }

        synchronized void track(RealmResults<?> live) {
            results.add(new WeakReference<>(live));
        }

        void notifyResults() {
            List<RealmResults<?>> live = new ArrayList<>();
            synchronized (this) {
                for (Iterator<WeakReference<RealmResults<?>>> it = results.iterator(); it.hasNext(); ) {
                    RealmResults<?> item = it.next().get();
                    if (item == null) {
                        it.remove();
                    } else {
                        live.add(item);
                    }
                }
            }
            for (RealmResults<?> item : live) {
                item.refresh();
            }
        }

        private long stamp() {
            return file.exists() ? file.lastModified() * 31 + file.length() : 0;
        }

        private static RealmModel read(Class<?> clazz, JSONObject row) throws ReflectiveOperationException, JSONException {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmModel object = (RealmModel) constructor.newInstance();
            for (Field field : fields(clazz)) {
                String name = field.getName();
                if (!row.has(name)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (row.isNull(name)) {
                    if (!type.isPrimitive()) {
                        field.set(object, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(object, row.getInt(name));
                } else if (type == long.class || type == Long.class) {
                    field.set(object, row.getLong(name));
                } else if (type == double.class || type == Double.class) {
                    field.set(object, row.getDouble(name));
                } else if (type == float.class || type == Float.class) {
                    field.set(object, (float) row.getDouble(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(object, row.getBoolean(name));
                } else if (type == Date.class) {
                    field.set(object, new Date(row.getLong(name)));
                } else {
                    field.set(object, row.getString(name));
                }
            }
            return object;
        }

        private static JSONObject write(RealmModel object) throws IllegalAccessException, JSONException {
            JSONObject row = new JSONObject();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof Date) {
                    value = ((Date) value).getTime();
                }
                row.put(field.getName(), value == null ? JSONObject.NULL : value);
            }
            return row;
        }
    }
}

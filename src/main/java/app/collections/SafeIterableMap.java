/*
 * Stores entries in a doubly linked list kept in insertion order, with head, tail and size updated
 * by append and remove. Each iterator handed out is registered in a weak map, and remove calls
 * every registered iterator before unlinking the entry, so iterators positioned on it move to a
 * neighbour. putIfAbsent and remove locate keys through find, which is not final, so a subclass
 * can replace the lookup. equals, hashCode and toString walk entries through iterator(), so each
 * call registers one more iterator.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Linked map whose iterators stay valid while entries are removed during iteration.
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Entry<K, V> head;
    /**
     * Weak keys let iterators that are no longer referenced elsewhere drop out and stop receiving
     * removal callbacks; only the keys matter.
     */
    public WeakHashMap<SupportRemoveCallback<K, V>, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;
    public Entry<K, V> tail;

    /**
     * Key and value are fixed and setValue always throws; prev and next are rewired only by the
     * map. equals and hashCode call methods on both key and value.
     */
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public Entry<K, V> next;
        public final K key;
        public Entry<K, V> prev;
        public final V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry e = (Entry) o;
            return this.key.equals(e.key) && this.value.equals(e.value);
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Walks from start to end inclusive through successor, which subclasses define as next or
     * prev. end is captured at creation, so an ascending iterator never visits entries appended
     * after it was made.
     */
    public abstract static class BaseIterator<K, V> implements Iterator, SupportRemoveCallback<K, V> {
        public Entry<K, V> cursor;
        public Entry<K, V> end;

        public abstract Entry<K, V> predecessor(Entry<K, V> entry);

        public abstract Entry<K, V> successor(Entry<K, V> entry);

        public BaseIterator(Entry<K, V> start, Entry<K, V> end) {
            this.end = end;
            this.cursor = start;
        }

        @Override
        public final boolean hasNext() {
            return this.cursor != null;
        }

        @Override
        public final Object next() {
            Entry<K, V> entry = this.cursor;
            Entry<K, V> end = this.end;
            // Reaching end, or having no end, finishes the walk: over A, B, C with end C,
            // returning C sets cursor to null even if D was appended since.
            this.cursor = (entry == end || end == null) ? null : successor(entry);
            return entry;
        }

        @Override
        public final void onEntryRemoved(Entry<K, V> entry) {
            // When the removed entry is the only one still to be returned, both pointers clear and
            // the checks below then match nothing.
            if (this.end == entry && entry == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            // This runs before remove unlinks the entry, so its links are still intact; removing C
            // from A, B, C with end C makes B the new end.
            if (this.end == entry) {
                this.end = predecessor(this.end);
            }
            // A removed cursor advances, or finishes if it was the end: with cursor B and end C,
            // removing B moves the cursor to C.
            if (this.cursor == entry) {
                this.cursor = (this.cursor == this.end || this.end == null) ? null : successor(this.cursor);
            }
        }
    }

    public interface SupportRemoveCallback<K, V> {
        void onEntryRemoved(Entry<K, V> entry);
    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
        public AscendingIterator(Entry<K, V> start, Entry<K, V> end) {
            super(start, end);
        }

        @Override
        public final Entry<K, V> successor(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public final Entry<K, V> predecessor(Entry<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Follows next links from the map's current head on each call with no fixed end, so entries
     * appended during iteration are still reached.
     */
    public final class SupportRemoveIterator implements Iterator, SupportRemoveCallback<K, V> {
        public Entry<K, V> current;
        public boolean atStart = true;

        public SupportRemoveIterator() {
        }

        @Override
        public final void onEntryRemoved(Entry<K, V> entry) {
            // Stepping back to prev works because remove then points prev.next past the removed
            // entry, so the following next() returns its successor; with no prev, atStart makes
            // next() restart from the new head.
            if (entry == this.current) {
                this.current = this.current.prev;
                this.atStart = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (this.atStart) {
                return SafeIterableMap.this.head != null;
            } else {
                return this.current != null && this.current.next != null;
            }
        }

        @Override
        public final Object next() {
            if (this.atStart) {
                this.atStart = false;
                this.current = SafeIterableMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }

    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
        public DescendingIterator(Entry<K, V> start, Entry<K, V> end) {
            super(start, end);
        }

        @Override
        public final Entry<K, V> successor(Entry<K, V> entry) {
            return entry.prev;
        }

        @Override
        public final Entry<K, V> predecessor(Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Entries are compared pairwise in iteration order, so the same pairs inserted in a different
     * order are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) o;
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator iterator2 = safeIterableMap.iterator();
        while (iterator.hasNext() && iterator2.hasNext()) {
            Map.Entry next = iterator.next();
            Object next2 = iterator2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return (iterator.hasNext() || iterator2.hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Summing entry hashes makes the result independent of order.
        int h = 0;
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            h += it.next().hashCode();
        }
        return h;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Bounded by the current head and tail; registering it lets remove keep its cursor valid.
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator<>(this.head, this.tail);
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Linear scan using the stored key's equals; returns null when nothing matches.
     */
    public Entry<K, V> find(K key) {
        Entry<K, V> entry = this.head;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    public final SafeIterableMap<K, V>.SupportRemoveIterator supportRemoveIterator() {
        SupportRemoveIterator supportRemoveIterator = new SupportRemoveIterator();
        this.iterators.put(supportRemoveIterator, Boolean.FALSE);
        return supportRemoveIterator;
    }

    /**
     * Does not check for an existing key and notifies no iterator; on an empty list the entry
     * becomes both head and tail.
     */
    public final Entry<K, V> append(K key, V v) {
        Entry<K, V> entry = new Entry<>(key, v);
        this.size++;
        if (this.tail == null) {
            this.head = entry;
            this.tail = entry;
            return entry;
        }
        this.tail.next = entry;
        entry.prev = this.tail;
        this.tail = entry;
        return entry;
    }

    /**
     * A present key keeps its old value, which is returned; null means the pair was appended.
     */
    public V putIfAbsent(K key, V v) {
        Entry<K, V> o = find(key);
        if (o != null) {
            return o.getValue();
        }
        append(key, v);
        return null;
    }

    public V remove(K key) {
        Entry<K, V> toRemove = find(key);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        // Callbacks run while the entry is still linked, because iterators read its prev and next
        // to move off it.
        if (!this.iterators.isEmpty()) {
            for (SupportRemoveCallback<K, V> callback : this.iterators.keySet()) {
                callback.onEntryRemoved(toRemove);
            }
        }
        // Removing the only entry leaves both head and tail null through these two branches.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            this.head = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            this.tail = toRemove.prev;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }
}

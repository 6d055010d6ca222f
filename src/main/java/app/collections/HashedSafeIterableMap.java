/*
 * Keeps a HashMap from key to linked entry alongside the inherited list, so find, contains and the
 * base class's remove look keys up in the table instead of walking from head.
 */
package app.collections;

import java.util.HashMap;

// Adds a hash index on top of the linked entries for constant-time lookups.
public final class HashedSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Entry<K, V>> table = new HashMap<>();

    @Override
    public final V putIfAbsent(K key, V v) {
        Entry<K, V> find = find(key);
        if (find != null) {
            return find.getValue();
        }
        this.table.put(key, append(key, v));
        return null;
    }

    @Override
    public final V remove(K key) {
        // The base removal finds the entry through this table, so the key may only be dropped from
        // it afterwards.
        V v = super.remove(key);
        this.table.remove(key);
        return v;
    }

    public final boolean contains(K key) {
        return this.table.containsKey(key);
    }

    @Override
    public final Entry<K, V> find(K key) {
        return this.table.get(key);
    }
}

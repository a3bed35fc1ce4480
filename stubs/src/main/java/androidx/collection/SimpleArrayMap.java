package androidx.collection;

// Stand-in for androidx.collection.SimpleArrayMap: a small map kept in two parallel lists.

import java.util.ArrayList;

public class SimpleArrayMap<K, V> {

    final ArrayList<K> keys;
    final ArrayList<V> values;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /** -1 when absent. */
    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public int size() {
        return keys.size();
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        // New keys go at the end, so indices follow insertion order; in SimpleArrayMap they follow
        // the keys' hash codes, so keyAt and valueAt give another order.
        keys.add(key);
        values.add(value);
        return null;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        keys.remove(index);
        return values.remove(index);
    }
}

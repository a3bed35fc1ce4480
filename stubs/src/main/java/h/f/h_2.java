package h.f;

// Stand-in for androidx.collection.SimpleArrayMap (shrunk names): a small map kept in two parallel
// lists; c is its size.

import java.util.ArrayList;

public class h_2<K, V> {

    final ArrayList<K> keys;
    final ArrayList<V> values;
    /** size (mSize). */
    public int c;

    public h_2() {
        this(0);
    }

    public h_2(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /** indexOfKey; -1 when absent. */
    public int e(Object key) {
        return keys.indexOf(key);
    }

    /** keyAt. */
    public K h(int index) {
        return keys.get(index);
    }

    /** valueAt. */
    public V k(int index) {
        return values.get(index);
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = e(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public boolean containsKey(Object key) {
        return e(key) >= 0;
    }

    public V put(K key, V value) {
        int index = e(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        c = keys.size();
        return null;
    }

    public V remove(Object key) {
        int index = e(key);
        if (index < 0) {
            return null;
        }
        keys.remove(index);
        c = keys.size();
        return values.remove(index);
    }
}

// Stand-in: the name CallCaseDao_Impl's relation loaders use for androidx.collection.SimpleArrayMap,
// with its size as a field the way R8 left it. Hands on to a real ArrayMap.
package collection;

import androidx.collection.ArrayMap;

public class SimpleIndexedMap<K, V> {
    final ArrayMap<K, V> map;
    /** Kept equal to the backing map's size on every change. */
    public int size;

    public SimpleIndexedMap(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public V get(Object key) {
        return map.get(key);
    }

    public V put(K key, V value) {
        V old = map.put(key, value);
        size = map.size();
        return old;
    }

    public K keyAt(int index) {
        return map.keyAt(index);
    }

    public V valueAt(int index) {
        return map.valueAt(index);
    }

    public void clear() {
        map.clear();
        size = 0;
    }
}

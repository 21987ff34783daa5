// Stand-in: the name CallCaseDao_Impl uses for androidx.collection.ArrayMap (see SimpleIndexedMap).
package collection;

public class IndexedMap<K, V> extends SimpleIndexedMap<K, V> {
    public IndexedMap(int capacity) {
        super(capacity);
    }

    /**
     * This gives a view with only an iterator and its map, whereas ArrayMap's keySet returns a
     * full java.util.Set.
     */
    public IndexedMapKeySet keySet() {
        return new IndexedMapKeySet(this);
    }
}

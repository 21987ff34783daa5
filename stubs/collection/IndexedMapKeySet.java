// Stand-in: ArrayMap's key set as CallCaseDao_Impl reads it (backingMap field, iterator).
package collection;

public class IndexedMapKeySet {
    public final SimpleIndexedMap<?, ?> backingMap;

    public IndexedMapKeySet(SimpleIndexedMap<?, ?> backingMap) {
        this.backingMap = backingMap;
    }

    public IndexedMapIterator iterator() {
        return new IndexedMapIterator(backingMap);
    }
}

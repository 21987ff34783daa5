// Stand-in: ArrayMap's key iterator, walking the keys in index order.
package collection;

import java.util.Iterator;

/**
 * remove() is Iterator's default, which throws UnsupportedOperationException, whereas ArrayMap's
 * key iterator removes the entry.
 */
public class IndexedMapIterator implements Iterator<Object> {
    private final SimpleIndexedMap<?, ?> map;
    private int index;

    public IndexedMapIterator(SimpleIndexedMap<?, ?> map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        return map.keyAt(index++);
    }
}

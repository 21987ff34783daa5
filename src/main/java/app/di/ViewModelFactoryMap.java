/*
 * A read-only map from view model class to value, built from a map keyed by class name. Lookups,
 * containment checks and entry iteration all go through the LazyClassKeyMap made in the
 * constructor.
 */
package app.di;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map keyed by view model class whose keys are held as class names, so the classes are loaded
 * only when looked up.
 */
public final class ViewModelFactoryMap<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> classes;

    public ViewModelFactoryMap(Map<String, V> byName) {
        // AbstractMap builds size, isEmpty and its views on entrySet, so they also read this map.
        this.classes = LazyClassKeyMap.of(byName);
    }

    @Override
    public V get(Object key) {
        return classes.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return classes.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return classes.entrySet();
    }
}

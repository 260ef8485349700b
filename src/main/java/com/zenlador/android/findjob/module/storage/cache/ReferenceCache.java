/*
 * Stores each value only through a Reference that the subclass creates, so get returns null both
 * for absent keys and for values the collector has cleared. put always replaces any earlier entry
 * and returns true. keys returns a copy, so callers can iterate it without holding the map's lock.
 */
package com.zenlador.android.findjob.module.storage.cache;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class ReferenceCache<K, V> implements Cache<K, V> {

    /** The internal HashMap that holds the references. */
    private final Map<K, Reference<V>> map = Collections.synchronizedMap(new HashMap<K, Reference<V>>());

    /**
     * Decides how strongly each value is held, e.g. a WeakReference lets the collector reclaim
     * values that nothing else holds.
     */
    protected abstract Reference<V> createReference(V value);

    @Override
	public V get(K key) {
        V result = null;
        
        // A key can still map to a reference whose value has been cleared; that case also returns
        // null.
        Reference<V> valueRef = map.get(key);
        if (valueRef != null) {
            result = valueRef.get();
        }
        
        return result;
    }
    
    @Override
	public boolean put(K key, V value) {
        // Replaces any earlier reference stored under the same key.
        map.put(key, createReference(value));
        return true;
    }
    
    @Override
	public void remove(K key) {
        map.remove(key);
    }
    
    @Override
	public Collection<K> keys() {
        // Copied into a new set so iteration doesn't race with concurrent changes to the
        // synchronized map.
        return new HashSet<K>(map.keySet());
    }

    @Override
	public void clear() {
        map.clear();
    }
}

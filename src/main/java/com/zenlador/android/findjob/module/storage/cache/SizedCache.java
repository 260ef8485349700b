package com.zenlador.android.findjob.module.storage.cache;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks the summed size of the values in entries and evicts through removeOldest until a new
 * value fits within getMaxSize().
 */
public abstract class SizedCache<K, V> extends ReferenceCache<K, V> {

    protected abstract int sizeOf(V value);
    
    protected abstract V removeOldest();
    
    
    /**
     * The list of values currently cached.
     */
    private final List<V> entries = Collections.synchronizedList(new LinkedList<V>());
    
    /**
     * The maximum size this cache will grow to.
     */
    private final int maxSize;
    
    /**
     * The default cache size
     */
    private static final int DEFAULT_SIZE = 16;
    
    /**
     * The maximum for limited cache.
     */
    private static final int MAX_SIZE = 16777216;
    
    /**
     * The current size of the cache.
     */
    private final AtomicInteger currentSize;
    
    public SizedCache(int maxSize) {
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
    }
    
    @Override
	public boolean put(K key, V value) {
        boolean result = false;
        
        // A value whose size is not strictly below max is not counted and returns false, but is
        // still placed in the reference cache.
        int release = sizeOf(value);
        int max = getMaxSize();
        int sizeOfCache = currentSize.get();
        if (release < max) {
            // Remove older objects in order to put the new one in.
            while (sizeOfCache + release > max) {
                V obj = removeOldest();
                if (entries.remove(obj)) {
                    // Update the current size of the cache.
                    sizeOfCache = currentSize.addAndGet(-sizeOf(obj));
                }
            }
            
            // Put the object in cache.
            entries.add(value);
            currentSize.addAndGet(release);
            result = true;
        }
        
        // Add into the reference cache.
        super.put(key, value);
        
        return result;
    }
    
    @Override
	public void remove(K key) {
        // Size is released only if the value is still reachable through its reference and tracked
        // in entries.
        V value = super.get(key);
        if (value != null && entries.remove(value)) {
            currentSize.addAndGet(-sizeOf(value));
        }
        super.remove(key);
    }
    
    @Override
	public void clear() {
        entries.clear();
        currentSize.set(0);
        super.clear();
    }

    /**
     * Overridable, so subclasses can compute the limit differently.
     */
    protected int getMaxSize() {
        return maxSize;
    }
}

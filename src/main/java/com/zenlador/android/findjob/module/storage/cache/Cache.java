/*
 * Generic cache contract: lookup, insert with a success flag, removal, a snapshot of keys, and
 * clearing.
 */
package com.zenlador.android.findjob.module.storage.cache;

import java.util.Collection;

public interface Cache<K, V> {
    public V get(K key);
    public boolean put(K key, V value);
    public void remove(K key);
    public Collection<K> keys();
    public void clear();
}

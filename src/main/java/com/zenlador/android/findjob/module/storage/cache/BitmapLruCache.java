/*
 * Bitmap cache keyed by String that layers an access-ordered map over SizedCache's size accounting
 * and ReferenceCache's weak references. putBitmap asks SizedCache first, and the bitmap enters
 * bitmapMap only if SizedCache accepts it. When SizedCache needs room it calls removeOldest, which
 * takes the least recently accessed entry from the head of bitmapMap. Sizes are counted as row
 * bytes times height.
 */
package com.zenlador.android.findjob.module.storage.cache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends SizedCache {
    /**
     * The third constructor argument, true, sets access order, so each get moves an entry to the
     * tail and the head is always the least recently used. The synchronized wrapper guards single
     * calls, but iteration still needs an explicit lock.
     */
    private final Map<String, Bitmap> bitmapMap = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));
    
    private static final int INITIAL_CAPACITY = 10;
    /**
     * A load factor above 1 lets the map grow past its capacity before resizing, e.g. to 11
     * entries on a capacity of 10.
     */
    private static final float LOAD_FACTOR = 1.1f;

    public BitmapLruCache(int sizeLimit) {
		super(sizeLimit);
	}

	@Override
	protected Reference createReference(Object value) {
        // ReferenceCache holds only this weak reference; the bitmap is kept alive by bitmapMap and
        // SizedCache's entry list.
        return createWeakReference((Bitmap) value);
	}

	@Override
	protected int sizeOf(Object value) {
        return getBitmapSize((Bitmap) value);
	}

	@Override
	public Object get(Object key) {
        return getBitmap((String) key);
	}

	@Override
	public boolean put(Object key, Object value) {
        return putBitmap((String) key, (Bitmap) value);
	}
	
	@Override
	public void remove(Object key) {
        removeBitmap((String) key);
	}

	@Override
	protected Object removeOldest() {
        return pollBitmap();
	}
	
    public boolean putBitmap(String key, Bitmap bitmap) {
        boolean result = false;
        // SizedCache.put always stores the reference but returns false when the bitmap's size is
        // not below the limit; such a bitmap is kept only weakly and never enters bitmapMap.
        if (super.put(key, bitmap)) {
            bitmapMap.put(key, bitmap);
            result = true;
        }
        return result;
    }

    public Bitmap getBitmap(String key) {
        // Touching the access-ordered map marks the entry as recently used.
        Bitmap result = bitmapMap.get(key);
        // The value returned comes through the weak reference, so it is null for keys never stored
        // or already collected.
        result = (Bitmap) super.get(key);
        return result;
    }
    
    public void removeBitmap(String key) {
        // bitmapMap drops its strong reference first; super.remove then reads the weak reference
        // to subtract the bitmap's size, which works as long as SizedCache's list still holds it.
        bitmapMap.remove(key);
        super.remove(key);
    }
    
    @Override
    public void clear() {
        bitmapMap.clear();
        super.clear();
    }
    
    protected int getBitmapSize(Bitmap bitmap) {
        // Bytes per row times rows, e.g. a 100x100 ARGB_8888 bitmap gives 400 * 100 = 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
    
    protected Bitmap pollBitmap() {
        Bitmap result = null;
        
        // Iterating a Collections.synchronizedMap requires holding the map's own lock, or another
        // thread could change it mid-iteration.
        synchronized (bitmapMap) {
            Iterator<Map.Entry<String, Bitmap>> iter = bitmapMap.entrySet().iterator();
            // Returns null on an empty map.
            if (iter.hasNext()) {
                Map.Entry<String, Bitmap> entry = iter.next();
                result = entry.getValue();
                // Removes the entry only from bitmapMap; its weak reference in ReferenceCache
                // stays under the key until removed or collected.
                iter.remove();
            }
        }
        
        return result;
    }
    
    protected Reference<Bitmap> createWeakReference(Bitmap bitmap) {
        return new WeakReference<Bitmap>(bitmap);
    }
}

/*
 * Loads images from URLs on background threads and keeps them in a soft-reference cache keyed by
 * URL. A cache hit returns at once. On a miss the caller gets null, and the callback runs on the
 * main thread once the download ends.
 */
package com.zenlador.android.findjob.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步加载网络图片，加载过的图片以软引用缓存
 */
public class AsyncImageLoader {

    /**
     * 图片加载完成的回调，在主线程调用
     */
    public interface ImageLoadCallback {
        void onImageLoaded(Drawable drawable, String imageUrl);
    }

    /**
     * Soft references let the VM free cached images under memory pressure; a cleared entry counts
     * as a miss and the image is downloaded again. All access holds the map's lock, because
     * download threads write to it.
     */
    private final HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 缓存中有该图片时直接返回；否则返回null，在后台线程下载，完成后回调callback
     */
    public Drawable loadImage(final String imageUrl, final ImageLoadCallback callback) {
        synchronized (imageCache) {
            SoftReference<Drawable> reference = imageCache.get(imageUrl);
            if (reference != null && reference.get() != null) {
                return reference.get();
            }
        }
        // Calls for the same URL made before the first one finishes each start their own download.
        new Thread() {
            @Override
            public void run() {
                final Drawable drawable = loadImageFromUrl(imageUrl);
                // Failed downloads are not cached, so the next request for that URL tries again.
                if (drawable != null) {
                    synchronized (imageCache) {
                        imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
                    }
                }
                // The callback is posted even on failure, with a null drawable.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageLoaded(drawable, imageUrl);
                    }
                });
            }
        }.start();
        return null;
    }

    /**
     * 下载图片，失败返回null
     */
    private static Drawable loadImageFromUrl(String imageUrl) {
        InputStream in = null;
        try {
            in = new URL(imageUrl).openStream();
            // Any failure to open the stream or decode the image is caught below and gives null.
            return Drawable.createFromStream(in, "src");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Keeps downloaded bitmaps keyed by URL in a synchronized map shared by worker threads and the
 * main thread. Nothing is ever removed.
 */
package com.draledor.cards.AppImageLazyLoader;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    public Bitmap get(String url) {
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}

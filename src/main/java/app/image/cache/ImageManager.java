/*
 * Gives the app one shared Volley ImageLoader. getInstance creates the singleton on first use.
 * init builds an LruCache sized in bytes and a loader that reads and writes it through Volley's
 * ImageCache interface. getImageLoader returns that loader, so init must run first or the result
 * is null.
 */
package app.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import app.net.stack.RequestSender;

/**
 * Holds the app's one Volley image loader, whose bitmaps are kept in a memory cache of the size
 * given to init.
 */
public class ImageManager {
    public enum CacheMode {
        MEMORY
    }

    public static ImageManager instance;
    public ImageLoader imageLoader;

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    /**
     * Only the memory cache is kept, sized in bytes; the path, format and quality would serve a
     * disk cache.
     */
    public void init(Context context, String path, int size, Bitmap.CompressFormat format, int quality, CacheMode mode) {
        // Because sizeOf returns byte counts, size is a byte budget: with 4194304, about 104
        // bitmaps of 100x100 ARGB_8888 (40000 bytes each) fit before the least recently used ones
        // are evicted.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        // Each init call makes a new cache and a new loader, replacing the previous ones.
        imageLoader = new ImageLoader(RequestSender.getQueue(context), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}

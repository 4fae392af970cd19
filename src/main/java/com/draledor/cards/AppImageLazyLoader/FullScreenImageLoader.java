/*
 * Shows a picture from a URL in an ImageView while a progress bar spins. A cached bitmap is shown
 * at once. Otherwise the view is blanked and the download and decode run on MainActivity's shared
 * thread pool. The result is then cached and posted back to the main thread. imageViews remembers
 * the URL each view was last asked for, so a late result meant for a view that has since been
 * given another URL is dropped.
 */
package com.draledor.cards.AppImageLazyLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.draledor.cards.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FullScreenImageLoader {
    private MemoryCache memoryCache = new MemoryCache();
    /**
     * Weak keys let views that are gone be collected. The map is synchronized because workers and
     * the main thread both read it.
     */
    private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    // built on a background thread: results go back to the main one
    private Handler handler = new Handler(Looper.getMainLooper());

    public FullScreenImageLoader(Context context) {
    }

    public void DisplayImage(final String url, final ImageView imageView, final ProgressBar progressBar) {
        // This is recorded before the cache check, so a download still running for this view's
        // earlier URL fails the check on the main thread.
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            progressBar.setVisibility(View.GONE);
            return;
        }
        imageView.setImageBitmap(null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity.execute(new Runnable() {

            @Override
            public void run() {
                final Bitmap bitmap = getBitmap(url);
                // A failed download is not cached, so the next request for this URL tries again.
                // The null is still posted, which blanks the view and hides the bar.
                if (bitmap != null) memoryCache.put(url, bitmap);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // This runs on the main thread, so the check and the view update cannot
                        // interleave with a newer DisplayImage call for this view.
                        if (url.equals(imageViews.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    private Bitmap getBitmap(String url) {
        try {
            InputStream is = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Map<ImageView, String> getImageViews() {
        return imageViews;
    }
}

package com.brivivia.sdk.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads a network image into an ImageView: placeholder at once, download on a background
 * thread, result set on the main looper. The view is tagged with its url, so a recycled view
 * that was rebound meanwhile keeps its new image.
 */
public class ImageLoader {

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 15000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sdk-image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Call on the main thread. A null or empty url, or a failed download, shows errorResId. */
    public void loadImage(final ImageView view, int placeholderResId, final int errorResId, final String url) {
        if (view == null) {
            return;
        }
        view.setTag(url);
        view.setImageResource(placeholderResId);
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(errorResId);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view was bound to another url meanwhile.
                        if (!url.equals(view.getTag())) {
                            return;
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            view.setImageResource(errorResId);
                        }
                    }
                });
            }
        });
    }

    /** The decoded image, or null on any failure. */
    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                    // nothing left to do
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

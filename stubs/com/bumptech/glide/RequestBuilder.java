// Stand-in for Glide's builder and request chain: loads a URL, file path or data: URL off the main thread into a view.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Decodes at full size and never cancels an earlier load into the same view, unlike Glide, which
 * downsamples to the target and clears the view's previous request.
 */
public class RequestBuilder {
    static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Caps the count at 32 bitmaps, whereas Glide's memory cache is bounded by bytes.
     */
    static final LruCache<Object, Bitmap> CACHE = new LruCache<>(32);
    static final Executor POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });

    public app.cache.BitmapStore bitmapPool;
    public Ctx glideContext;
    public app.cache.ArrayStore arrayPool;

    public static class Ctx extends ContextWrapper {
        public final Experiments experiments = new Experiments();

        public Ctx(Context base) {
            super(base);
        }
    }

    public static class Experiments {
        public final Map<Class, Object> enabled = new HashMap<>();
    }

    public interface Listener {
        void onLoaded(boolean ready);
    }

    public interface Target {
        void setDrawable(Drawable drawable);
    }

    public static Manager with(Context context) {
        return new Manager(context);
    }

    public static class Manager {
        final Context ctx;

        Manager(Context ctx) {
            this.ctx = ctx;
        }

        public Builder asDrawable() {
            return new Builder(ctx);
        }

        public Builder load(Object model) {
            return asDrawable().load(model);
        }
    }

    public static class Builder {
        final Context ctx;
        Object model;
        int error, flags;
        float size = 1f;
        c3.ObjectKey key;
        Listener listener;

        Builder(Context ctx) {
            this.ctx = ctx;
        }

        public Builder load(Object model) { this.model = model; return this; }
        public Builder H() { flags |= 1; return this; }
        public Builder N() { flags |= 2; return this; }
        public Builder m() { flags |= 4; return this; }
        public Builder sizeMultiplier(float size) { this.size = size; return this; }
        public Builder signature(c3.ObjectKey key) { this.key = key; return this; }
        public Builder listener(Listener listener) { this.listener = listener; return this; }
        public Builder error(int res) { error = res; return this; }

        public void into(ImageView view) {
            into(view::setImageDrawable, this);
        }

        public void into(Target target, Builder request) {
            // Only the signature keys the cache, so models sharing one share a bitmap and unsigned
            // requests skip it; Glide's key also holds the model.
            Bitmap hit = request.key == null ? null : CACHE.get(request.key);
            if (hit != null) {
                request.deliver(target, hit);
                return;
            }
            POOL.execute(() -> {
                Bitmap bitmap;
                try {
                    bitmap = request.decode();
                } catch (Exception e) {
                    bitmap = null;
                }
                if (bitmap != null && request.key != null) CACHE.put(request.key, bitmap);
                Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> request.deliver(target, result));
            });
        }

        Bitmap decode() throws IOException {
            if (model == null) return null;
            String url = model instanceof q2.GlideUrl ? ((q2.GlideUrl) model).stringUrl : String.valueOf(model);
            byte[] bytes;
            if (url.startsWith("data:")) {
                bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                okhttp3.Request.Builder req = new okhttp3.Request.Builder().url(url);
                if (model instanceof q2.GlideUrl) {
                    for (Map.Entry<String, String> e : ((q2.GlideUrl) model).headers.headers.entrySet()) req.header(e.getKey(), e.getValue());
                }
                try (Response res = HTTP.newCall(req.build()).execute()) {
                    if (!res.isSuccessful()) throw new IOException("HTTP " + res.code());
                    bytes = res.body().bytes();
                }
            } else {
                bytes = java.nio.file.Files.readAllBytes(new java.io.File(url.startsWith("file://") ? url.substring(7) : url).toPath());
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // A multiplier above 1 or below 0 simply leaves the bitmap unscaled, where Glide's
            // sizeMultiplier throws for those values.
            if (bitmap == null || size >= 1f || size <= 0f) return bitmap;
            int w = Math.max(1, Math.round(bitmap.getWidth() * size)), h = Math.max(1, Math.round(bitmap.getHeight() * size));
            return Bitmap.createScaledBitmap(bitmap, w, h, true);
        }

        void deliver(Target target, Bitmap bitmap) {
            if (bitmap != null) target.setDrawable(new BitmapDrawable(ctx.getResources(), bitmap));
            else if (error != 0) target.setDrawable(ctx.getDrawable(error));
            if (listener != null) listener.onLoaded(bitmap != null);
        }
    }
}

// Stand-in for Glide's BitmapResource: a bitmap handle that remembers the pool it came from.
package app.bitmap;

import android.graphics.Bitmap;

import app.cache.BitmapStore;
import app.resource.ResourceHandle;

public class BitmapHolder implements ResourceHandle<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapStore pool;

    private BitmapHolder(Bitmap bitmap, BitmapStore pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static ResourceHandle obtain(Bitmap bitmap, BitmapStore pool) {
        return new BitmapHolder(bitmap, pool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}

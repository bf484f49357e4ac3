// Stand-in for Glide's LazyBitmapDrawableResource: wraps the bitmap resource in a BitmapDrawable when first asked.
package t2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.resource.ResourceHandle;

public class LazyBitmapDrawableResource implements ResourceHandle<BitmapDrawable> {
    private final Resources resources;
    private final ResourceHandle bitmap;
    private BitmapDrawable drawable;

    public LazyBitmapDrawableResource(Resources resources, ResourceHandle bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public synchronized BitmapDrawable get() {
        // Caches one drawable; Glide's version builds a new BitmapDrawable on each get.
        if (drawable == null) drawable = new BitmapDrawable(resources, (Bitmap) bitmap.get());
        return drawable;
    }
}

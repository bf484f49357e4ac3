// Stand-in for Glide's Downsampler: keeps the header parsers, display metrics and pools.
package t2;

import android.util.DisplayMetrics;

import java.util.List;

public class Downsampler {
    public final List parsers;
    public final DisplayMetrics metrics;
    public final app.cache.BitmapStore bitmaps;
    public final app.cache.ArrayStore arrays;

    public Downsampler(List parsers, DisplayMetrics metrics, app.cache.BitmapStore bitmaps, app.cache.ArrayStore arrays) {
        this.parsers = parsers;
        this.metrics = metrics;
        this.bitmaps = bitmaps;
        this.arrays = arrays;
    }
}

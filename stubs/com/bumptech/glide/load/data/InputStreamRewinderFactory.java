// Stand-in for Glide's InputStream rewinder factory over a byte-array pool.
package com.bumptech.glide.load.data;

public class InputStreamRewinderFactory {
    public final app.cache.ArrayStore pool;

    public InputStreamRewinderFactory(app.cache.ArrayStore pool) {
        this.pool = pool;
    }
}

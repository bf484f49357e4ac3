// Stand-in for Glide's InputStream rewinder factory over a byte-array pool.
package com.bumptech.glide.load.data;

public class m_2 {
    public final app.cache.ArrayStore pool;

    public m_2(app.cache.ArrayStore pool) {
        this.pool = pool;
    }
}

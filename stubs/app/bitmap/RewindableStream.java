// Stand-in for Glide's RecyclableBufferedInputStream: a markable buffered stream whose buffer comes from the array pool.
package app.bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.cache.ArrayStore;

public class RewindableStream extends BufferedInputStream {
    private final ArrayStore pool;

    public RewindableStream(InputStream in, ArrayStore pool) {
        super(in, 1);
        this.pool = pool;
        buf = (byte[]) pool.get(65536, byte[].class);
    }

    public synchronized void release() {
        pool.put(buf);
        buf = null;
    }

    @Override
    public void close() throws IOException {
        byte[] used = buf;
        super.close();
        if (used != null) pool.put(used);
    }
}

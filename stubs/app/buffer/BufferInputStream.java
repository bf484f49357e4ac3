// Stand-in for Glide's ByteBufferStream: reads a ByteBuffer's remaining bytes.
package app.buffer;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Unlike Glide's stream, mark and reset are unsupported here.
 */
public class BufferInputStream extends InputStream {
    private final ByteBuffer buffer;

    public BufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (!buffer.hasRemaining()) return -1;
        len = Math.min(len, buffer.remaining());
        buffer.get(b, off, len);
        return len;
    }
}

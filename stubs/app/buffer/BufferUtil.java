// Stand-in for Glide's ByteBufferUtil: rewinds a buffer for a fresh read.
package app.buffer;

import java.nio.ByteBuffer;

public class BufferUtil {
    public static ByteBuffer rewind(ByteBuffer buffer) {
        return buffer == null ? null : (ByteBuffer) buffer.rewind();
    }
}

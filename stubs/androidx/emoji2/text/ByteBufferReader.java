// Stand-in for emoji2's ByteBufferReader: the buffer an image header is read from.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public class ByteBufferReader {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}

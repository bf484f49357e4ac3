// Stand-in for emoji2's ByteBufferReader: the buffer an image header is read from.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public class v_2 {
    public final ByteBuffer a;

    public v_2(ByteBuffer buffer) {
        a = buffer;
    }
}

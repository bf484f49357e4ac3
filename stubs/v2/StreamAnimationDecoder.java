// Stand-in for Glide's InputStream-to-animated-drawable decoder (delegates to the ByteBuffer one).
package v2;

import java.util.List;

/**
 * Unlike Glide's decoder, never calls bufferDecoder.
 */
public class StreamAnimationDecoder implements k2.ResourceDecoder {
    public final List parsers;
    public final ByteBufferAnimationDecoder bufferDecoder;
    public final app.cache.ArrayStore arrays;

    public StreamAnimationDecoder(List parsers, ByteBufferAnimationDecoder bufferDecoder, app.cache.ArrayStore arrays) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrays = arrays;
    }
}

// Stand-in for Glide's InputStream-to-animated-drawable decoder (delegates to the ByteBuffer one).
package v2;

import java.util.List;

public class j_2 implements k2.q_2 {
    public final List parsers;
    public final a_2 bufferDecoder;
    public final app.cache.ArrayStore arrays;

    public j_2(List parsers, a_2 bufferDecoder, app.cache.ArrayStore arrays) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrays = arrays;
    }
}

// Stand-in for Glide's pass-through source stream: hands the wrapped stream's bytes on unchanged.
package app.buffer;

import java.io.FilterInputStream;
import java.io.InputStream;

public class PassthroughStream extends FilterInputStream {
    public PassthroughStream(InputStream in) {
        super(in);
    }
}

// Stand-in for Glide's ImageHeaderParser: tells an image's type from its first bytes.
package com.bumptech.glide.load;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

    ImageType getType(InputStream in) throws IOException;

    default ImageType getType(ByteBuffer buffer) throws IOException {
        byte[] head = new byte[Math.min(16, buffer.remaining())];
        buffer.duplicate().get(head);
        return getType(new ByteArrayInputStream(head));
    }
}

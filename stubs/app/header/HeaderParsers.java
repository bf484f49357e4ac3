// Stand-in for Glide's ImageHeaderParserUtils: asks each parser in turn for the image type.
package app.header;

import androidx.emoji2.text.ByteBufferReader;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import app.bitmap.RewindableStream;
import app.cache.ArrayStore;
import app.load.DescriptorTypeReader;

public class HeaderParsers {

    public static ImageType getType(List parsers, ByteBufferReader reader) throws IOException {
        for (Object parser : parsers) {
            ImageType type = ((ImageHeaderParser) parser).getType(reader.buffer.duplicate());
            if (type != ImageType.UNKNOWN) return type;
        }
        return ImageType.UNKNOWN;
    }

    // The descriptor is rewound before each parser; its stream is left open, since closing it would close the descriptor,
    // and only its array goes back to the pool.
    public static ImageType getType(List parsers, DescriptorTypeReader reader) throws IOException {
        for (Object parser : parsers) {
            RewindableStream stream = new RewindableStream(new FileInputStream(reader.rewinder.rewindAndGet().getFileDescriptor()), reader.pool);
            ImageType type = ((ImageHeaderParser) parser).getType(stream);
            stream.release();
            if (type != ImageType.UNKNOWN) return type;
        }
        reader.rewinder.rewindAndGet();
        return ImageType.UNKNOWN;
    }

    public static ImageType getTypeFromStream(ArrayStore pool, RewindableStream stream, List parsers) throws IOException {
        stream.mark(5 * 1024 * 1024);
        for (Object parser : parsers) {
            try {
                ImageType type = ((ImageHeaderParser) parser).getType(stream);
                if (type != ImageType.UNKNOWN) return type;
            } finally {
                stream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }
}

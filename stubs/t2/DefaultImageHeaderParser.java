// Stand-in for Glide's DefaultImageHeaderParser: tells GIF, JPEG, PNG and WebP apart by their magic bytes.
package t2;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class DefaultImageHeaderParser implements ImageHeaderParser {
    @Override
    public ImageType getType(InputStream in) throws IOException {
        byte[] h = new byte[12];
        int n = 0, r;
        while (n < h.length && (r = in.read(h, n, h.length - n)) > 0) n += r;
        String s = new String(h, 0, n, "ISO-8859-1");
        if (s.startsWith("GIF")) return ImageType.GIF;
        if (s.startsWith("\u00ff\u00d8")) return ImageType.JPEG;
        // Never returns PNG_A or WEBP_A alpha variants, unlike Glide's parser.
        if (s.startsWith("\u0089PNG")) return ImageType.PNG;
        if (s.startsWith("RIFF") && s.startsWith("WEBP", 8)) return ImageType.WEBP;
        return ImageType.UNKNOWN;
    }
}

// Stand-in for Glide's EXIF header parser; type sniffing as the default parser does.
package t2;

public class ExifImageHeaderParser extends DefaultImageHeaderParser {
}

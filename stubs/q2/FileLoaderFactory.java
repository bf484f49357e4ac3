// Stand-in for Glide's file loader factory (kind 1 InputStream, 0 ParcelFileDescriptor).
package q2;

public class FileLoaderFactory {
    public final int kind;

    public FileLoaderFactory(int kind) {
        this.kind = kind;
    }
}

// Stand-in for Glide's BitmapBytesTranscoder: compresses the bitmap resource to PNG bytes.
package g0;

import android.graphics.Bitmap;

import app.core.TypeConverter;
import app.load.LoadOptions;
import app.resource.ResourceHandle;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements TypeConverter {
    public final int kind, arg;

    public BitmapBytesTranscoder(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public ResourceHandle<?> transcode(ResourceHandle<?> resource, LoadOptions options) {
        // Always compresses as PNG at quality 100 and ignores both constructor values, whereas
        // Glide uses its configured format and quality.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}

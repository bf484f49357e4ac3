// Stand-in for Glide's frame initializers, ByteBuffer encoder (kind 4), GIF encoder (14) and GIF-to-bytes transcoder (15).
package o2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.core.TypeConverter;
import app.core.TypeFactory;
import app.core.TypeLoader;
import app.load.LoadOptions;
import app.resource.ResourceHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FrameCodecs implements TypeLoader, TypeFactory, TypeConverter {
    public final int kind;

    public FrameCodecs() {
        this(0);
    }

    public FrameCodecs(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean encode(Object data, File file, LoadOptions options) {
        ByteBuffer buffer = ((ByteBuffer) data).duplicate();
        buffer.rewind();
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            channel.write(buffer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public ResourceHandle<?> transcode(ResourceHandle<?> resource, LoadOptions options) {
        // Unlike Glide's GIF-to-bytes transcoder, which returns the GIF's own encoded data, this
        // draws the drawable once and returns PNG bytes of that single frame.
        Drawable drawable = (Drawable) resource.get();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}

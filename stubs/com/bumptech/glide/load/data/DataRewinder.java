// Stand-in for Glide's data rewinders: a file descriptor sought back to 0, or a marked rewindable stream.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import app.bitmap.RewindableStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class DataRewinder {
    public Object bufferedStream;
    private ParcelFileDescriptor descriptor;

    public DataRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public DataRewinder(app.buffer.PassthroughStream stream, app.cache.ArrayStore pool) {
        RewindableStream rewindable = new RewindableStream(stream, pool);
        rewindable.mark(5 * 1024 * 1024);
        bufferedStream = rewindable;
    }

    public ParcelFileDescriptor rewindAndGet() {
        try {
            new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        } catch (IOException e) {
            // A failed seek is thrown as an unchecked UncheckedIOException, whereas Glide's
            // rewindAndGet declares IOException.
            throw new UncheckedIOException(e);
        }
        return descriptor;
    }
}

// Stand-in for Glide's rewinder factories (kind 2 ByteBuffer, 1 ParcelFileDescriptor).
package com.bumptech.glide.load.data;

public class RewinderFactory {
    public final int kind;

    public RewinderFactory(int kind) {
        this.kind = kind;
    }
}

// Stand-in for Glide's rewinder factories (kind 2 ByteBuffer, 1 ParcelFileDescriptor).
package com.bumptech.glide.load.data;

public class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}

// Stand-in for AndroidX InputContentInfoCompat / ContentInfoCompat.Builder: wraps the content info or a payload builder.
package android.support.v4.media;

import android.content.ClipData;

import content.ContentPayloadBuilder;

public class InputContentInfoCompat {
    public final Object impl;

    public InputContentInfoCompat(int kind, Object info) {
        impl = info;
    }

    public InputContentInfoCompat(ClipData clip, int source) {
        impl = new ContentPayloadBuilder(clip, source);
    }
}

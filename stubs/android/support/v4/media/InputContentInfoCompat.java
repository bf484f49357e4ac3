// Stand-in for AndroidX InputContentInfoCompat / ContentInfoCompat.Builder: wraps the content info or a payload builder.
package android.support.v4.media;

import android.content.ClipData;

import content.ContentPayloadBuilder;

public class InputContentInfoCompat {
    public final Object b;

    public InputContentInfoCompat(int kind, Object info) {
        b = info;
    }

    public InputContentInfoCompat(ClipData clip, int source) {
        b = new ContentPayloadBuilder(clip, source);
    }
}

// Stand-in for AndroidX InputContentInfoCompat / ContentInfoCompat.Builder: wraps the content info or a payload builder.
package android.support.v4.media;

import android.content.ClipData;

import content.ContentPayloadBuilder;

public class p_2 {
    public final Object b;

    public p_2(int kind, Object info) {
        b = info;
    }

    public p_2(ClipData clip, int source) {
        b = new ContentPayloadBuilder(clip, source);
    }
}

// Stand-in for Media3 MediaMetadata (type only).
package androidx.media3.common;

public class MediaMetadata {
}

// Stand-in for Media3 Tracks (type only).
package androidx.media3.common;

public class Tracks {
}

// Stand-in for Media3 FlagSet (type only).
package androidx.media3.common;

public class FlagSet {
}

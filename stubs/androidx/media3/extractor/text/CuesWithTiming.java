// Stand-in for Media3 CuesWithTiming (type only).
package androidx.media3.extractor.text;

public class CuesWithTiming {
}

// Stand-in for Media3 SubtitleExtractor: keeps each cue batch as one sample.
package androidx.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public class SubtitleExtractor {
    public final List<CuesWithTiming> samples = new ArrayList<>();

    public static void addSample(SubtitleExtractor extractor, CuesWithTiming cues) {
        extractor.samples.add(cues);
    }
}

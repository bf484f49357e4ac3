// Stand-in for Media3's subtitle track output: keeps each cue batch as one sample.
package subtitle;

import androidx.media3.extractor.text.CuesWithTiming;

import java.util.ArrayList;
import java.util.List;

public class CueOutput {
    public final List<CuesWithTiming> samples = new ArrayList<>();

    public void output(CuesWithTiming cues) {
        samples.add(cues);
    }
}

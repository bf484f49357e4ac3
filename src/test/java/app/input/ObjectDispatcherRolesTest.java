/*
 * Exercises ObjectDispatcher, which takes an int selector and a target object and then acts in
 * whichever role the caller uses it through. The roles tested are an HTML node visitor, a player
 * listener forwarder, a sample-rate converter, a subtitle sink, a track-selection factory, a
 * content-commit target and an event-listener factory. Each test builds a dispatcher, calls it
 * through one interface and checks what reached the target.
 */
package app.input;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.media3.common.*;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import nodes.HtmlComment;
import nodes.HtmlDataNode;
import okhttp3.EventListener;

@RunWith(RobolectricTestRunner.class)
public class ObjectDispatcherRolesTest {

    @Test
    public void textVisitorCollectsDataAndCommentsOnly() {
        // With selector 0 and a StringBuilder, head appends the text of data and comment nodes.
        // tail appends nothing, so the result is "xc", not "xcy".
        StringBuilder sb = new StringBuilder();
        ObjectDispatcher od = new ObjectDispatcher(0, sb);
        od.head(new HtmlDataNode("x"), 0);
        od.head(new HtmlComment("c"), 1);
        od.tail(new HtmlDataNode("y"), 0);
        assertEquals("xc", sb.toString());
    }

    @Test
    public void mediaCallbacksReachTheirTargets() {
        List<Object> seen = new ArrayList<>();
        Player.Listener l = new Player.Listener() {
            public void onTracksChanged(Tracks t) { seen.add(t); }
            public void onMediaMetadataChanged(MediaMetadata m) { seen.add(m); }
        };
        Tracks tracks = new Tracks();
        MediaMetadata meta = new MediaMetadata();
        // Selector 1 forwards a Tracks payload to onTracksChanged and selector 0 forwards
        // MediaMetadata to onMediaMetadataChanged; the seen list records the order of arrival.
        new ObjectDispatcher(1, tracks).invoke(l);
        new ObjectDispatcher(0, meta).invoke(l);
        assertEquals(List.of(tracks, meta), seen);
        // Selector 1 treats its payload as Tracks, so handing it MediaMetadata ends in a
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new ObjectDispatcher(1, meta).invoke(l));
        // At 44100 Hz, 1 000 000 µs converts to 44100 target units, exactly one second of samples.
        assertEquals(44100, new ObjectDispatcher(0, new FlacStreamMetadata(44100)).timeUsToTargetTime(1_000_000));
        CuesWithTiming cues = new CuesWithTiming();
        SubtitleExtractor extractor = new SubtitleExtractor();
        // Selector 7 passes accepted cues into the extractor's sample list unchanged.
        new ObjectDispatcher(7, extractor).accept(cues);
        assertEquals(List.of(cues), extractor.samples);
        // The definition lists a single track index, 3, so the random selection can only pick 3.
        ExoTrackSelection.Definition def = new ExoTrackSelection.Definition(null, new int[]{3}, 0);
        assertEquals(3, ((RandomTrackSelection) new ObjectDispatcher(0, new RandomTrackSelection.Factory()).createAdaptiveTrackSelection(def)).selected);
    }

    @Test
    public void committedContentGoesToTheViewsReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfo> got = new ArrayList<>();
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> got.add(payload) ? null : payload);
        Uri uri = Uri.parse("content://a/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("i", new String[]{"image/png"}));
        // ContentInputConnection wraps the base connection, and commitContent delivers a
        // ContentInfo to the view's receive listener. The listener returns null after recording
        // it, which marks the whole payload as consumed.
        assertTrue(new ContentInputConnection(new BaseInputConnection(view, false), new ObjectDispatcher(0, view)).commitContent(info, 0, null));
        assertEquals(uri, got.get(0).getClip().getItemAt(0).getUri());
    }

    @Test
    public void listenerFactoryReturnsItsOneListener() {
        EventListener listener = new EventListener() { };
        // create ignores its argument (null here) and hands back the very listener it was built
        // with.
        assertSame(listener, new ObjectDispatcher(0, listener).create(null));
    }
}

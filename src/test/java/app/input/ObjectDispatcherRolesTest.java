package app.input;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import nodes.HtmlComment;
import nodes.HtmlDataNode;
import nodes.HtmlNode;
import okhttp3.EventListener;
import subtitle.CueOutput;

@RunWith(RobolectricTestRunner.class)
public class ObjectDispatcherRolesTest {

    @Test
    public void textVisitorCollectsDataAndCommentsOnly() {
        StringBuilder sb = new StringBuilder();
        ObjectDispatcher od = new ObjectDispatcher(0, sb);
        od.head(new HtmlDataNode("x"), 0);
        od.head(new HtmlComment("c"), 1);
        od.head(new HtmlNode() {
            public String nodeName() { return "p"; }
            public void outerHtmlHead(Appendable out, int depth, markup.OutputSettings s) { }
        }, 0);
        od.tail(new HtmlDataNode("y"), 0);
        assertEquals("xc", sb.toString());
    }

    @Test
    public void mediaCallbacksReachTheirTargets() {
        List<Object> seen = new ArrayList<>();
        Player.Listener l = new Player.Listener() {
            public void onEvents(Player p, FlagSet f) { seen.add(f); }
            public void onTracksChanged(Tracks t) { seen.add(t); }
            public void onMediaMetadataChanged(MediaMetadata m) { seen.add(m); }
        };
        Tracks tracks = new Tracks();
        MediaMetadata meta = new MediaMetadata();
        FlagSet flags = new FlagSet();
        new ObjectDispatcher(1, tracks).invoke(l);
        new ObjectDispatcher(0, meta).invoke(l);
        new ObjectDispatcher(0, new SimpleBasePlayer() { }).invoke(l, flags);
        assertEquals(List.of(tracks, meta, flags), seen);
        assertThrows(ClassCastException.class, () -> new ObjectDispatcher(1, meta).invoke(l));
        assertEquals(44100, new ObjectDispatcher(0, new FlacStreamMetadata(44100)).timeUsToTargetTime(1_000_000));
        CuesWithTiming cues = new CuesWithTiming();
        SubtitleExtractor extractor = new SubtitleExtractor();
        CueOutput output = new CueOutput();
        new ObjectDispatcher(7, extractor).accept(cues);
        new ObjectDispatcher(0, output).accept(cues);
        assertEquals(List.of(cues), extractor.samples);
        assertEquals(List.of(cues), output.samples);
        ExoTrackSelection.Definition def = new ExoTrackSelection.Definition(null, new int[]{3}, 0);
        RandomTrackSelection sel = (RandomTrackSelection) new ObjectDispatcher(0, new RandomTrackSelection.Factory()).createAdaptiveTrackSelection(def);
        assertEquals(3, sel.selected);
    }

    @Test
    public void committedContentGoesToTheViewsReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfo> got = new ArrayList<>();
        boolean[] consume = {true};
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            got.add(payload);
            return consume[0] ? null : payload;
        });
        Uri uri = Uri.parse("content://a/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("i", new String[]{"image/png"}));
        ContentInputConnection ic = new ContentInputConnection(new BaseInputConnection(view, false), new ObjectDispatcher(0, view));
        assertTrue(ic.commitContent(info, 0, null));
        assertEquals(uri, got.get(0).getClip().getItemAt(0).getUri());
        consume[0] = false;
        assertFalse(ic.commitContent(info, 0, null));
    }

    @Test
    public void listenerFactoryReturnsItsOneListener() {
        EventListener listener = new EventListener() { };
        ObjectDispatcher factory = new ObjectDispatcher(0, listener);
        assertSame(listener, factory.create(null));
        assertSame(listener, factory.create(null));
    }
}

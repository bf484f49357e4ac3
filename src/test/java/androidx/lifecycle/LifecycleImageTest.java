/*
 * Checks image loading for a video card bound through VodPresenter. A poster request carries the
 * Referer from its URL suffix; a refused request gives the error drawable; an empty URL gives a
 * letter avatar; header suffixes are parsed into a q2.GlideUrl. A second test checks which
 * encoders, transcoders and URL loaders createGlideComponent registers, with and without the
 * OkHttp module.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import com.android.aiptv.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.Registry;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

import app.media.TypedDelegate;
import app.ui.presenter.VodPresenter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LifecycleImageTest {

    /**
     * Polls for up to 5 s, idling the main looper every 20 ms so that results posted by the loader
     * are applied. It returns null if nothing arrives in time.
     */
    static Drawable await(ImageView view) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; view.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    /**
     * Binds a Vod named "Abc" with the given picture URL and returns the card's first child, its
     * image view.
     */
    static ImageView card(String pic) {
        VodPresenter presenter = new VodPresenter(null, Style.rect());
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(App.instance));
        presenter.onBindViewHolder(holder, App.instance.gson.fromJson("{vod_name:'Abc',vod_pic:'" + pic + "'}", Vod.class));
        return (ImageView) ((ViewGroup) holder.view).getChildAt(0);
    }

    @Test
    public void posterNeedsItsRefererAndEmptyUrlGivesLetterAvatar() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 x 6 PNG, so a decoded width of 8 shows the real image arrived.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                if (!"http://r/".equals(request.getHeader("Referer"))) return new MockResponse().setResponseCode(403);
                return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
            }
        });
        String url = server.url("/a.png").toString();
        // The "@Referer=" suffix is stripped from the URL and sent as a header, so the image is
        // served.
        assertEquals(8, ((BitmapDrawable) await(card(url + "@Referer=http://r/"))).getBitmap().getWidth());
        // With the wrong referer the server answers 403, and the view shows ic_img_error.
        assertEquals(R.drawable.ic_img_error, shadowOf(await(card(url + "@Referer=http://bad/"))).getCreatedFromResId());
        server.shutdown();
        // An empty URL gives a drawable straight away, and drawing it writes the first letter of
        // the name, "A".
        Drawable letter = card("").getDrawable();
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        letter.setBounds(0, 0, 40, 40);
        letter.draw(canvas);
        assertEquals("A", shadowOf(canvas).getDrawnTextEvent(0).text);
        // The JSON key "referer" becomes the header "Referer", and "@Cookie=c" adds a Cookie
        // header.
        q2.GlideUrl model = (q2.GlideUrl) Lifecycle.parseUrlWithHeaders("http://x/a.jpg@Headers={\"referer\":\"r\"}@Cookie=c");
        assertEquals("http://x/a.jpg {Referer=r, Cookie=c}", model.stringUrl + " " + model.headers.headers);
    }

    @Test
    public void registryRecordsComponentsAndAModuleReplacesTheUrlLoader() {
        RequestBuilder builder = new RequestBuilder();
        builder.glideContext = new RequestBuilder.Ctx(App.instance);
        Registry registry = Lifecycle.createGlideComponent(builder, Collections.emptyList(), null);
        // The registry built with no modules has an InputStream encoder of kind 10 and a
        // Drawable-to-byte[] transcoder of kind 14.
        assertTrue(registry.encoders.stream().anyMatch(e -> e.type == InputStream.class && ((TypedDelegate) e.loader).kind == 10));
        assertTrue(registry.transcoders.stream().anyMatch(t -> t.firstType == Drawable.class && t.secondType == byte[].class
                && ((android.support.v4.media.session.RoleHolder) t.factory).kind == 14));
        registry = Lifecycle.createGlideComponent(builder, Collections.singletonList(new OkHttpGlideModule()), null);
        // With the OkHttp module, exactly one loader remains for q2.GlideUrl, and its factory is
        // j2.OkHttpUrlLoaderFactory.
        assertArrayEquals(new Object[]{j2.OkHttpUrlLoaderFactory.class}, registry.loaders.stream().filter(e -> e[0] == q2.GlideUrl.class).map(e -> e[2].getClass()).toArray());
    }
}

// Stand-in for AndroidX ContentInfoCompat.Builder: builds a platform android.view.ContentInfo.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentPayloadBuilder {
    private final ContentInfo.Builder builder;

    public ContentPayloadBuilder(ClipData clip, int source) {
        // Needs the API 31 platform ContentInfo, whereas AndroidX also builds on older platforms.
        builder = new ContentInfo.Builder(clip, source);
    }

    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public Object build() {
        return builder.build();
    }
}

/*
 * Thin static wrappers for API 28 platform types: one returns a PrecomputedText params builder for
 * a paint, and the other two build a params object or remote user info and return nothing.
 */
package android.support.v4.media.session;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class Api28Impl {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void build(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void newRemoteUserInfo(String packageName, int pid, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}

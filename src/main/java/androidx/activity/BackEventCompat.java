/*
 * Copies the four values of a platform back event into final fields, so the snapshot can be kept
 * and printed without the platform object.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    /**
     * A null backEvent fails here before any getter runs. The fields are assigned only after all
     * four reads succeed.
     */
    public BackEventCompat(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        // Reads go through the shared Api34Impl instance, which checks the event again on each call.
        Api34Impl backEventExtractor = Api34Impl.instance;
        float touchX = backEventExtractor.touchX(backEvent);
        float touchY = backEventExtractor.touchY(backEvent);
        float progress = backEventExtractor.progress(backEvent);
        int swipeEdge = backEventExtractor.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + "}";
    }
}

/*
 * Stateless helper that builds platform BackEvent objects from touch position, progress and swipe
 * edge, and reads those four values back one getter at a time. A single shared instance is
 * exposed, and BackEventCompat uses it to copy an event.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

// Creates and reads platform BackEvent objects.
public final class Api34Impl {

    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final Api34Impl instance = new Api34Impl();

    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    /**
     * Each reader passes its argument to Intrinsics before reading the one platform getter.
     */
    public final float progress(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int swipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float touchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float touchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}

/*
 * Pairs an activity with a kind tag; ConfigTask keeps one.
 */
package task;

import android.app.Activity;

public final class ActivityCallback {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}

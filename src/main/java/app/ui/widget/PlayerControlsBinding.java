/*
 * Holds typed references to the player overlay's views: the top and bottom bars, the info and seek
 * panels, and text fields for time, end time, speed, title, status, clock and buffer. Nothing is
 * looked up here, because callers pass views that are already found. The two constructors take
 * different sets of view types and record which one ran in kind, and getRoot reads kind to choose
 * the view it returns.
 */
package app.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fongmi.android.tv.ui.custom.CustomSeekView;

import binding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View badge, icon, topBar, infoPanel, seekPanel;
    public final LinearLayout bottomBar;
    public final TextView endTimeText, speedText, titleText, statusText, clockText, bufferText, timeText;

    public PlayerControlsBinding(FrameLayout frameLayout, ImageView iv, LinearLayout ll, TextView tv, LinearLayout l2, TextView tv2, TextView tv3, RelativeLayout rl, LinearLayout ll2, TextView tv4, ImageView rb, TextView tv5, TextView tv6, TextView tv7) {
        // kind 1 marks a binding built around a FrameLayout root, and getRoot then returns that
        // frame.
        this.kind = 1;

        this.root = frameLayout;
        this.badge = iv;
        this.bottomBar = ll;
        this.timeText = tv;
        this.topBar = l2;
        this.endTimeText = tv2;
        this.speedText = tv3;
        this.infoPanel = rl;
        this.seekPanel = ll2;
        this.titleText = tv4;
        this.icon = rb;
        this.statusText = tv5;
        this.clockText = tv6;
        this.bufferText = tv7;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                // For kind 0, getRoot returns the bottom bar rather than the root field.
                return this.bottomBar;
            default:
                return this.root;
        }
    }

    public PlayerControlsBinding(LinearLayout bottomBar, TextView timeText, TextView endTimeText, TextView speedText,
                                 TextView titleText, TextView statusText, TextView clockText, TextView bufferText, TextView actionText,
                                 TextView rewindText, CustomSeekView seekView, TextView topBar, TextView infoPanel, TextView seekPanel) {
        // For kind 0, root holds the action text, badge holds the rewind text and icon holds the
        // seek view, so the field names do not describe their contents for this kind.
        this.kind = 0;

        this.bottomBar = bottomBar;
        this.timeText = timeText;
        this.endTimeText = endTimeText;
        this.speedText = speedText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.clockText = clockText;
        this.bufferText = bufferText;
        this.root = actionText;
        this.badge = rewindText;
        this.icon = seekView;
        this.topBar = topBar;
        this.infoPanel = infoPanel;
        this.seekPanel = seekPanel;
    }
}

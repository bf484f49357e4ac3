/*
 * View that keeps the playback position of its attached PlayerController; update reads the
 * position when a player is set and then redraws.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import player.PlayerController;

public class CustomSeekView extends View {

    public PlayerController player;
    public long position;

    public CustomSeekView(Context context) {
        super(context);
    }

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
        if (player != null) position = player.getPosition();
        invalidate();
    }
}

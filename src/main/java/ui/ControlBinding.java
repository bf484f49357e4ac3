package ui;

import android.content.Context;
import android.view.View;

// The player's control bar: holds its play button, seek info and seek layout.
public final class ControlBinding extends View {
    public final View playButton;
    public final View seekInfo;
    public final View seekLayout;

    public ControlBinding(Context context, View playButton, View seekInfo, View seekLayout) {
        super(context);
        this.playButton = playButton;
        this.seekInfo = seekInfo;
        this.seekLayout = seekLayout;
    }
}

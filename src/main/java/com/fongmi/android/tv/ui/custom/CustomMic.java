package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.speech.RecognitionListener;
import android.util.AttributeSet;
import android.view.View;

public class CustomMic extends View {

    public RecognitionListener listener;

    public CustomMic(Context context) {
        super(context);
    }

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        setActivated(false);
    }
}

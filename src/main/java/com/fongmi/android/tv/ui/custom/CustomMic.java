/*
 * Microphone view that launches the system speech recogniser and marks itself activated while it
 * listens; stop clears that state.
 */
package com.fongmi.android.tv.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.View;

public class CustomMic extends View {

    /**
     * Request code that the host activity must match in onActivityResult to route the recogniser's
     * answer back.
     */
    public static final int REQUEST = 1;
    public RecognitionListener listener;

    public CustomMic(Context context) {
        super(context);
    }

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Asks the recogniser for speech; its answer comes back through the activity's result.
    public void start(Activity activity) {
        setActivated(true);
        activity.startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), REQUEST);
    }

    public void stop() {
        setActivated(false);
    }
}

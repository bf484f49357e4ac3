/*
 * Search screen: a keyword that is typed and submitted, or spoken through the mic view, opens
 * CollectActivity with the trimmed text. The mic starts the system recogniser for a result.
 * onActivityResult hands that result, together with the mic, to an ObjectDispatcher. onResults
 * writes the first recognised phrase into the box and searches with it. The other
 * RecognitionListener callbacks do nothing.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.custom.CustomMic;

import java.util.List;

import app.input.ObjectDispatcher;

public class SearchActivity extends FragmentActivity implements RecognitionListener {

    public static int marker;
    public EditText keyword;
    public CustomMic mic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keyword = findViewById(R.id.keyword);
        mic = findViewById(R.id.mic);
        // Hands this activity to the mic as its RecognitionListener.
        mic.listener = this;
        mic.setOnClickListener(v -> mic.start(this));
        keyword.setOnEditorActionListener((v, action, event) -> search(keyword.getText().toString()));
    }

    private boolean search(String text) {
        // Blank or whitespace-only text returns false, so the editor action is not consumed and no
        // search opens.
        if (TextUtils.isEmpty(text.trim())) return false;
        CollectActivity.start(this, text.trim(), true);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the mic's request code is routed onward; any other result is left to super.
        if (requestCode == CustomMic.REQUEST) new ObjectDispatcher(0, mic).onActivityResult(new ActivityResult(resultCode, data));
    }

    @Override
    public void onResults(Bundle results) {
        List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the first entry of the recogniser's list is used, both for the box and for the
        // search.
        keyword.setText(texts.get(0));
        search(texts.get(0));
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}

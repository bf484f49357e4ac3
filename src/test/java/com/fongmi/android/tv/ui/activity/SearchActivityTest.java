/*
 * Robolectric tests of voice search in SearchActivity. setUp clicks the mic and keeps the intent
 * that click started, so each test can answer it with receiveResult. A recognised word must start
 * an activity that carries it as the keyword extra, and must leave the mic deactivated. A
 * cancelled answer must deactivate the mic, and a blank keyword sent with the search action must
 * start nothing.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity act;
    private Intent ask;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(SearchActivity.class).setup().get();
        act.mic.performClick();
        // receiveResult routes the answer by this intent, so it must be the one the mic click
        // started.
        ask = shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void spokenWordsAreSearchedAndTheMicStops() {
        assertTrue(act.mic.isActivated());
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hi"))));
        assertEquals("hi", shadowOf(act).getNextStartedActivity().getStringExtra("keyword"));
        assertFalse(act.mic.isActivated());
    }

    @Test
    public void cancelOrEmptyKeywordSearchesNothing() {
        shadowOf(act).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertFalse(act.mic.isActivated());
        act.keyword.setText("  ");
        act.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}

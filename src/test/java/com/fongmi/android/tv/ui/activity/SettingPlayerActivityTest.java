/*
 * Robolectric test of the buffer slider in SettingPlayerActivity, opened with 20 saved as
 * exo_buffer. The slider shows 15 while Prefs keeps 20 until a key moves it. Each D-pad left then
 * saves the slider's new value: 14 from 15, and from 1 the saved value stays 1.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.android.aiptv.R;
import com.github.catvod.utils.Prefs;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingPlayerActivityTest {

    @Test
    public void bufferSliderClampsAndSavesSteps() {
        Prefs.put(20, "exo_buffer");
        Robolectric.buildActivity(SettingPlayerActivity.class).setup().get().findViewById(R.id.buffer).performClick();
        Slider slider = ShadowDialog.getLatestDialog().findViewById(R.id.slider);
        assertEquals(15f, slider.getValue(), 0f);
        assertEquals(20, Prefs.getInt("exo_buffer", 0));
        KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        slider.dispatchKeyEvent(left);
        assertEquals(14, Prefs.getInt("exo_buffer", 0));
        slider.setValue(1);
        slider.dispatchKeyEvent(left);
        assertEquals(1, Prefs.getInt("exo_buffer", 0));
    }
}

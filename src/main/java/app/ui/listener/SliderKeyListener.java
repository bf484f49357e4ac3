package app.ui.listener;

import android.support.v4.media.session.k_2;
import android.view.KeyEvent;
import android.view.View;

import com.github.catvod.utils.Prefs;
import com.google.android.material.slider.Slider;

public class SliderKeyListener implements View.OnKeyListener {

    public SliderKeyListener(int kind, k_2 owner) {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Left and right step the buffer size by 1 within 1..15.
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        if (step == 0) return false;
        if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
        int value = Math.min(Math.max((int) ((Slider) view).getValue() + step, 1), 15);
        Prefs.p(value, "exo_buffer");
        ((Slider) view).setValue(value);
        return true;
    }
}

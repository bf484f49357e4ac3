package app.ui.listener;

import android.support.v4.media.session.RoleHolder;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.slider.Slider;

public class SliderKeyListener implements View.OnKeyListener {

    public SliderKeyListener(int kind, RoleHolder owner) {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Left and right step the buffer size by 1 within 1..15.
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        if (step == 0) return false;
        if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
        // The slider's change listener stores the new value.
        Slider slider = (Slider) view;
        slider.setValue(Math.min(Math.max((int) slider.getValue() + step, 1), 15));
        return true;
    }
}

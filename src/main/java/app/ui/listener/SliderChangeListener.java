/*
 * Saves each slider change under the "exo_buffer" preference, dropping the fraction with an int
 * cast. The constructor's arguments are not kept.
 */
package app.ui.listener;

import android.support.v4.media.session.RoleHolder;

import com.github.catvod.utils.Prefs;
import com.google.android.material.slider.Slider;

public class SliderChangeListener implements Slider.OnChangeListener {

    public SliderChangeListener(int kind, RoleHolder owner) {
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        Prefs.put((int) value, "exo_buffer");
    }
}

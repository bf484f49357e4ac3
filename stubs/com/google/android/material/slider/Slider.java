// Stand-in for Material's Slider: a View holding a value and telling its change listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Slider extends View {

    private final List<OnChangeListener> listeners = new ArrayList<>();
    private float value;

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    /**
     * Notifies listeners even when the value is unchanged, whereas Material's Slider skips an
     * equal value.
     */
    public void setValue(float value) {
        this.value = value;
        for (OnChangeListener listener : listeners) listener.onValueChange(this, value, false);
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}

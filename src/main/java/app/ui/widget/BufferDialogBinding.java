/*
 * Inflates the buffer dialog layout and keeps typed references to its root frame and the slider
 * inside it, so callers need not search the view tree. inflate is the usual entry point, and it
 * stops with a NullPointerException naming the missing ID when the slider cannot be found.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.aiptv.R;
import com.google.android.material.slider.Slider;

import binding.ViewBinding;
import util.ResUtil;

public final class BufferDialogBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout root;
    public final Slider slider;

    public BufferDialogBinding(FrameLayout frameLayout, Slider slider, int kind) {
        this.kind = kind;
        this.root = frameLayout;
        this.slider = slider;
    }

    public static BufferDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false, the returned frame is detached, and whoever
        // shows the dialog must place it.
        View view = layoutInflater.inflate(R.layout.dialog_buffer, null, false);
        Slider slider = (Slider)ResUtil.findChildViewById(R.id.slider, view);
        if (slider == null) {
            String resourceName = view.getResources().getResourceName(R.id.slider);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new BufferDialogBinding((FrameLayout)view, slider, 0);
        }
    }

    @Override
    public final View getRoot() {
        // Both branches return the same frame, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}

// Stand-in for Material's overlay view group: draws its drawables over its children.
package u4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class OverlayViewGroup extends ViewGroup {
    public ArrayList<Drawable> drawables = new ArrayList<>();
    public boolean disposed;

    public OverlayViewGroup(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stretches each child to full size; Material's overlay group leaves children as laid out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawables != null) for (Drawable d : drawables) d.draw(canvas);
    }
}

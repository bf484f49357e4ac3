// Stand-in for AppCompat's resource helper: a drawable by resource id.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppCompatResources {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}

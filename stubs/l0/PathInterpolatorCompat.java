// Stand-in for AndroidX's PathInterpolatorCompat.
package l0;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.view.animation.PathInterpolator;

public class PathInterpolatorCompat {
    public static TimeInterpolator create(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }

    public static TimeInterpolator create(Path path) {
        return new PathInterpolator(path);
    }
}

// Stand-in for a letter-avatar drawable: the configured shape with its text drawn centred.
package b6;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public class LetterAvatarDrawable extends ShapeDrawable {
    private final AvatarConfig config;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterAvatarDrawable(AvatarConfig config) {
        super(config.f);
        this.config = config;
        getPaint().setColor(config.b);
        text.setColor(config.d);
        text.setTypeface(config.e);
        text.setTextAlign(Paint.Align.CENTER);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(config.c);
        border.setColor(Color.rgb(Color.red(config.b) * 9 / 10, Color.green(config.b) * 9 / 10, Color.blue(config.b) * 9 / 10));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (config.c > 0 && getShape() != null) {
            canvas.save();
            canvas.translate(r.left, r.top);
            getShape().draw(canvas, border);
            canvas.restore();
        }
        text.setTextSize(config.g < 0 ? Math.min(r.width(), r.height()) / 2f : config.g);
        canvas.drawText(config.a, r.centerX(), r.centerY() - (text.descent() + text.ascent()) / 2, text);
    }
}

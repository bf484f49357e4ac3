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
        super(config.shape);
        this.config = config;
        getPaint().setColor(config.color);
        text.setColor(config.textColor);
        text.setTypeface(config.font);
        text.setTextAlign(Paint.Align.CENTER);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(config.borderThickness);
        border.setColor(Color.rgb(Color.red(config.color) * 9 / 10, Color.green(config.color) * 9 / 10, Color.blue(config.color) * 9 / 10));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (config.borderThickness > 0 && getShape() != null) {
            canvas.save();
            canvas.translate(r.left, r.top);
            getShape().draw(canvas, border);
            canvas.restore();
        }
        text.setTextSize(config.fontSize < 0 ? Math.min(r.width(), r.height()) / 2f : config.fontSize);
        canvas.drawText(config.text, r.centerX(), r.centerY() - (text.descent() + text.ascent()) / 2, text);
    }
}

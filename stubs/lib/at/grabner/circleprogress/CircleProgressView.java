// Stand-in for CircleProgressView: a view that keeps its value and maximum and draws the value
// as an arc of a circle with the value as text in the middle.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private float maxValue = 100;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12f;
        RectF box = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x33000000);
        canvas.drawArc(box, 0, 360, false, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawArc(box, -90, maxValue > 0 ? 360 * Math.min(1, value / maxValue) : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4f);
        paint.setColor(0xFF000000);
        canvas.drawText(String.valueOf(Math.round(value)), size / 2f, size / 2f + paint.getTextSize() / 3, paint);
    }
}

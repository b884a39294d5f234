/*
 * A signature pad that collects finger strokes into one Path, paints it in onDraw, and renders the
 * same path and paint onto a white bitmap when saved. onTouchEvent extends the path and redraws,
 * clear resets it, and isEmpty reports whether anything has been drawn yet.
 */
package pe.belvaren.driver.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: draws the finger's strokes and saves them as a PNG on a white background.
 */
public class SignatureView extends View {
    /**
     * Holds every stroke since construction or the last clear; onDraw, isEmpty and save all read
     * it.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three density-independent pixels, so at density 2.0 the stroke is 6 px wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Parent scrolling must not take the stroke away.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                // A tap alone leaves a dot.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE event can batch several samples, and joining each one keeps fast strokes
                // from turning into straight chords.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                break;
            default:
                // Other actions, the finger lift included, are not consumed and cause no redraw;
                // the path keeps what was drawn.
                return false;
        }
        invalidate();
        return true;
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * Writes the signature to a new PNG in dir and returns its path.
     */
    public String save(File dir) throws IOException {
        // The bitmap takes the view's current size, so save needs a laid-out view; createBitmap
        // throws on a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}

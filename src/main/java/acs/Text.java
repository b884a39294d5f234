/*
 * A TextView that draws a rounded, single-colour background from its own GradientDrawable. The
 * constructor reads the corner radius, which is 4dp when absent, and applies a colour only when
 * the XML gives one. setBgColor both recolours the drawable and installs it as the background.
 */
package acs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import acs.utils.Acs;
import acs.utils.R;

/**
 * TextView whose background is a rounded rectangle of one colour (app:_bgColor, app:_radius).
 */
public class Text extends AppCompatTextView {
    private final GradientDrawable bg = new GradientDrawable();

    public Text(Context context) {
        this(context, null);
    }

    public Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Text);
        bg.setCornerRadius(a.getDimension(R.styleable.Text__radius, Acs.px(context, 4)));
        if (a.hasValue(R.styleable.Text__bgColor)) {
            setBgColor(a.getColor(R.styleable.Text__bgColor, Color.TRANSPARENT));
        }
        a.recycle();
    }

    public void setBgColor(int color) {
        bg.setColor(color);
        setBackground(bg);
    }
}

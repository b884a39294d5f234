/*
 * Builds a horizontal, centred, clickable row of three children added in order: icon, label and a
 * ProgressBar. The constructor reads the styled attributes once into the children and a shared
 * GradientDrawable, then calls hideLoading to set the starting visibility. setLoading and
 * hideLoading switch between the spinner and the icon-and-text pair, while iconVisible and
 * textVisible remember what hideLoading should restore. The colour setters later change that same
 * drawable, which stays installed as the background.
 */
package acs.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Button of an optional icon and a text on a rounded background with a border; while loading a
 * ProgressBar takes their place. XML: app:ab_text (or android:text), ab_textColor, ab_icon,
 * ab_bgColor, ab_borderColor, ab_borderWidth, ab_radius.
 */
public class AcsButton extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private final ProgressBar loading;
    private final GradientDrawable bg = new GradientDrawable();
    /**
     * Kept because GradientDrawable.setStroke needs the width again whenever setBorderColor
     * changes only the colour.
     */
    private final int borderWidth;
    private boolean iconVisible = true;
    private boolean textVisible = true;

    public AcsButton(Context context) {
        this(context, null);
    }

    public AcsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        setMinimumHeight(Acs.px(context, 40));
        // The default padding of 12dp at the sides and 8dp at top and bottom is applied only when
        // the left and top padding are both zero, so padding given in XML is kept.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(Acs.px(context, 12), Acs.px(context, 8), Acs.px(context, 12), Acs.px(context, 8));
        }
        // The icon and the spinner share one 24dp square, so the button keeps its size while
        // loading.
        int size = Acs.px(context, 24);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AcsButton);
        icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(R.styleable.AcsButton_ab_icon));
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.setMarginEnd(Acs.px(context, 8));
        addView(icon, iconParams);

        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        String label = a.getString(R.styleable.AcsButton_ab_text);
        // app:ab_text wins; android:text is read only when ab_text is absent, and with both absent
        // the label stays empty.
        text.setText(label != null ? label : a.getString(R.styleable.AcsButton_android_text));
        text.setTextColor(a.getColor(R.styleable.AcsButton_ab_textColor, Color.BLACK));
        addView(text);

        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(size, size));

        bg.setColor(a.getColor(R.styleable.AcsButton_ab_bgColor, Color.parseColor("#E0E0E0")));
        bg.setCornerRadius(a.getDimension(R.styleable.AcsButton_ab_radius, Acs.px(context, 4)));
        // The default stroke is 1dp with a transparent colour, so a button without border
        // attributes draws no visible edge.
        borderWidth = a.getDimensionPixelSize(R.styleable.AcsButton_ab_borderWidth, Acs.px(context, 1));
        bg.setStroke(borderWidth, a.getColor(R.styleable.AcsButton_ab_borderColor, Color.TRANSPARENT));
        a.recycle();
        setBackground(bg);

        // Gives the starting state: spinner gone and label shown.
        hideLoading();
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public void setLoading() {
        loading.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
        // An icon only shows when the XML gave one.
        icon.setVisibility(iconVisible && icon.getDrawable() != null ? View.VISIBLE : View.GONE);
        text.setVisibility(textVisible ? View.VISIBLE : View.GONE);
    }

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
        // While the spinner shows, only the flag changes; the next hideLoading applies it, so a
        // running load is not interrupted.
        if (loading.getVisibility() != View.VISIBLE) hideLoading();
    }

    public void setTextVisible(boolean visible) {
        textVisible = visible;
        if (loading.getVisibility() != View.VISIBLE) hideLoading();
    }

    /**
     * Disabled shows at half opacity.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setBgColor(int color) {
        bg.setColor(color);
    }

    public void setBorderColor(int color) {
        bg.setStroke(borderWidth, color);
    }
}

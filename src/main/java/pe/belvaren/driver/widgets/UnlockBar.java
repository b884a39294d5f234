/*
 * A slide-to-toggle bar: the user drags a thumb along the bar, and on release the bar switches on
 * or off, or the thumb slides back, depending on how far it went. The layout width is stored in
 * onSizeChanged and the thumb's left margin in sliderPosition, and together they set the drag
 * limits and snap targets. Each switch also swaps the label text and color and the thumb drawable,
 * and animates the fill color of the rounded background. The OnUnlock listener hears only switches
 * made by a drag, because setOn, setOff and setState change state without notifying it.
 */
package pe.belvaren.driver.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pe.belvaren.conductor.R;

public class UnlockBar extends RelativeLayout implements View.OnTouchListener{
    private static final String TAG = "UnlockBar";
    private Context ctx;
    private String textOn;
    private int textColorOn;
    private String textOff;
    private int textColorOff;
    private int colorOn;
    private int colorOff;
    private int borderRadius;
    private int borderWidth;
    private int borderColor;
    private Drawable thumbOn;
    private Drawable thumbOff;
    private boolean state;
    private GradientDrawable mGD;

    private UnlockBar.OnUnlock listener = null;
    private TextView label = null;
    private View thumb = null;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; move events drag the thumb only while it is
     * true.
     */
    boolean sliding = false;
    private int width;
    private int sliderPosition = 0;
    private int thumbWidth = 0;
    private int thumbHeight = 0;

    public interface OnUnlock{
        public void onUnlock(View v, boolean open);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouchEvent(event);
        // When the bar is disabled the touch is not consumed, so the thumb cannot move.
        if (!isEnabled()) return false;
        int x = (int) event.getRawX();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                sliding = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (sliding){
                    // Uses the screen X minus the thumb width, clamped to 0 through width -
                    // thumbWidth; with width 600 and thumbWidth 150, a raw X of 700 gives 550,
                    // which is clamped to 450.
                    sliderPosition = x - thumbWidth ;
                    if (sliderPosition <= 0) sliderPosition = 0;
                    if (sliderPosition >= width - thumbWidth){
                        sliderPosition = width - thumbWidth;
                    }

                    setMarginLeft(sliderPosition);
                }
                break;

            case MotionEvent.ACTION_UP:
                sliding = false;

                if (!state){
                    // Turning on needs the thumb within two thumb widths of the right end: with
                    // width 600 and thumbWidth 150, a release at 300 or more switches on, and
                    // anything less slides back to 0.
                    if (sliderPosition >= width - thumbWidth * 2) {
                        this.setOn(true);
                    }else{
                        animateSlider(true);
                    }
                } else {
                    // Turning off needs the thumb within one thumb width of the left end;
                    // otherwise it slides back to the right end.
                    if (sliderPosition <= thumbWidth) {
                        this.setOff(true);
                    }else{
                        animateSlider(false);
                    }
                }
                break;
        }

        return true;
    }

    public UnlockBar(Context context){
        super(context);
        this.init(context, null);
    }

    public UnlockBar(Context context, AttributeSet attr){
        super(context, attr);
        this.init(context, attr);
    }

    public UnlockBar(Context context, AttributeSet attr, int defStyle){
        super(context, attr, defStyle);
        this.init(context, attr);
    }

    private void init(Context context, AttributeSet attr){
        // inflate
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.unlock_main, this, true);

        ctx = context;
        label = findViewById(R.id.label);
        thumb = findViewById(R.id.thumb);
        thumb.setOnTouchListener(this);

        initCustomStyles(attr);
    }

    /**
     * The width is first known here, so the current state is reapplied to move the thumb to the
     * matching end and animate the background color; this goes through the silent setters, so the
     * listener is not called.
     */
    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {

        super.onSizeChanged(xNew, yNew, xOld, yOld);

        Log.i(TAG, String.format("onSizeChanged():: width = %s xNew = %s yNew = %s xOld = %s yOld = %s", getWidth(), xNew, yNew, xOld, yOld));
        width = xNew;
        setState(state);
        Log.i(TAG, "isEnabled() = " + this.isEnabled());
    }

    /**
     * Attribute defaults are the labels On and Off, white text and border, no border width or
     * radius, a 60 dp square thumb and the off state. The thumb size is written into its layout
     * params before the first layout.
     */
    private void initCustomStyles(AttributeSet attr){
        TypedArray a = ctx.obtainStyledAttributes(attr, R.styleable.UnlockBar);
        textOn = a.getString(R.styleable.UnlockBar_textOn);
        textOn = (textOn == null) ? "On" : textOn;
        textColorOn = a.getColor(R.styleable.UnlockBar_textColorOn, Color.WHITE);
        textColorOff = a.getColor(R.styleable.UnlockBar_textColorOff, Color.WHITE);
        textOff = a.getString(R.styleable.UnlockBar_textOff);
        textOff = (textOff == null) ? "Off" : textOff;
        colorOn = a.getColor(R.styleable.UnlockBar_colorOn, 0xFF96DA4D);
        colorOff = a.getColor(R.styleable.UnlockBar_colorOff, 0xFFD93447);
        borderRadius = a.getDimensionPixelSize(R.styleable.UnlockBar_borderRadius, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.UnlockBar_borderWidth, 0);
        borderColor = a.getColor(R.styleable.UnlockBar_borderColor, Color.WHITE);
        thumbOn = a.getDrawable(R.styleable.UnlockBar_thumbOn);
        thumbOff = a.getDrawable(R.styleable.UnlockBar_thumbOff);
        thumbWidth = a.getDimensionPixelSize(R.styleable.UnlockBar_thumbWidth, this.dpToPx(60));
        thumbHeight = a.getDimensionPixelSize(R.styleable.UnlockBar_thumbHeight, this.dpToPx(60));
        state = a.getBoolean(R.styleable.UnlockBar_state, false);
        a.recycle();

        thumb.getLayoutParams().width = thumbWidth;
        thumb.getLayoutParams().height = thumbHeight;

        // Only animateBackgroundColor sets the background's fill color, so the bar has no fill
        // until its first state change.
        mGD = new GradientDrawable();
        mGD.setCornerRadius(borderRadius);
        mGD.setStroke(borderWidth, borderColor);

        this.setBackgroundDrawable(mGD);
    }

    /**
     * The color and text setters only store values, which show up on the next state change.
     */
    public void setColorOff(String color) {
        colorOff = Color.parseColor(color);
    }

    public void setColorOff(int color) {
        colorOff = ContextCompat.getColor(ctx,color);
    }

    public void setTextOff(String text) {
        textOff = text;
    }

    public void setTextColorOff(int color) {
        textColorOff = ContextCompat.getColor(ctx, color);
    }

    /**
     * The flag names the opposite of where the thumb goes: false slides it to the right end at
     * width - thumbWidth, and true slides it back to 0. The left margin is animated from its
     * current value over 300 ms.
     */
    public void animateSlider(boolean state){
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumb.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, (!state) ? width - thumbWidth : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                thumb.requestLayout();
            }
        });

        animator.setDuration(300);
        animator.start();
    }

    /**
     * ArgbEvaluator blends each color channel separately across 300 ms.
     */
    private void animateBackgroundColor(int start, int end){
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mGD.setColor((int) valueAnimator.getAnimatedValue());
            }
        });

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public void onUnlock(UnlockBar.OnUnlock listener){
        this.listener = listener;
    }

    /**
     * Always animates from colorOff to colorOn, whatever color is showing. The listener is called
     * only when action is true, which only the drag path passes.
     */
    private void setOn(boolean action) {
        state = true;
        this.animateSlider(false);
        label.setText(textOn);
        label.setTextColor(textColorOn);
        thumb.setBackground(thumbOn);
        this.animateBackgroundColor(colorOff, colorOn);

        if (action && listener != null) listener.onUnlock(this, state);
    }

    public void setOn() {
        this.setOn(false);
    }

    /**
     * Mirrors setOn for the off state, animating from colorOn to colorOff.
     */
    private void setOff(boolean action){
        state = false;
        this.animateSlider(true);
        label.setText(textOff);
        label.setTextColor(textColorOff);
        thumb.setBackground(thumbOff);
        this.animateBackgroundColor(colorOn, colorOff);

        if (action && listener != null) listener.onUnlock(this, state);
    }

    public void setOff() {
        this.setOff(false);
    }

    public void setState(boolean state) {
        if (state) this.setOn();
        else this.setOff();
    }

    private void setMarginLeft(int marginLeft) {
        if (thumb == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams();
        // The top, right and bottom margins are reset to zero each time.
        layoutParams.setMargins(marginLeft, 0, 0, 0);
        thumb.setLayoutParams(layoutParams);
    }

    /**
     * Rounds to the nearest pixel: 60 dp at density 2.75 is 165 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}

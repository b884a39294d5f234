/*
 * A TextView that loads a Roboto typeface from the app's fonts asset folder, chosen by the tipo
 * attribute, whose values 0 to 3 mean Bold, Light, Medium and Regular. The one-argument
 * constructor reads no attributes, so it keeps the default typeface.
 */
package pe.belvaren.driver.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import pe.belvaren.conductor.R;

public class TextViewFont extends TextView {

    public TextViewFont(Context context) {
        super(context);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewFont);
        // A missing attribute gives 3, which is Regular.
        int index = a.getInt(R.styleable.TextViewFont_tipo, 3);
        // The TypedArray is recycled as soon as the index is read, since nothing else is taken
        // from it.
        a.recycle();

        String fontResource = "";

        switch(index){
            case 0:
                fontResource = "Roboto-Bold.ttf";
                break;
            case 1:
                fontResource = "Roboto-Light.ttf";
                break;
            case 2:
                fontResource = "Roboto-Medium.ttf";
                break;
            case 3:
                fontResource = "Roboto-Regular.ttf";
                break;
        }

        // A font file that cannot be loaded throws a RuntimeException, which is caught so the view
        // keeps its current typeface.
        try {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/" + fontResource);

            if (tf != null)
                setTypeface(tf);
        }catch (RuntimeException e){
        }
    }
}

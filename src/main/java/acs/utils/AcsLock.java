package acs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import pe.belvaren.driver.widgets.UnlockBar;

/**
 * The slide-to-unlock switch: UnlockBar, with its listener given the lock and its off look set
 * from colour resources. OnLock fires only when the user slides it to the other end.
 */
public class AcsLock extends UnlockBar {

    public interface OnLock {
        void onLock(AcsLock lock, boolean isOn);
    }

    public AcsLock(Context context) {
        super(context);
    }

    public AcsLock(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void onUnlock(OnLock listener) {
        super.onUnlock((View v, boolean open) -> listener.onLock(this, open));
    }

    /**
     * Text of the off state, shown from the next setOff().
     */
    public void setThumbTextOff(String text) {
        setTextOff(text);
    }

    public void setBgColorOffRes(int colorRes) {
        setColorOff(colorRes);
    }

    public void setThumbTextColorOffRes(int colorRes) {
        setTextColorOff(colorRes);
    }

    public void setThumbIconColorOffRes(int colorRes) {
        ImageView thumb = findViewById(R.id.thumb);
        thumb.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    }
}

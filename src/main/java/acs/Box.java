package acs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pe.belvaren.driver.widgets.AcsView;

/**
 * AcsView whose error state takes a click listener for its retry button.
 */
public class Box extends AcsView {

    public Box(Context context) {
        super(context);
    }

    public Box(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setError(View.OnClickListener retry) {
        onRetryng(() -> retry.onClick(this));
        setError();
    }
}

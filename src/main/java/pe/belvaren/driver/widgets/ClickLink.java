/*
 * Lets a TextView report taps on URL spans to the subclass's onLinkClick instead of acting on them
 * itself.
 */
package pe.belvaren.driver.widgets;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class ClickLink extends LinkMovementMethod {
    public abstract void onLinkClick(String url);

    @Override
    public boolean onTouchEvent (TextView widget, Spannable buffer, MotionEvent event){
        int action = event.getAction();

        switch (action){
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns the touch point into layout coordinates: with x 120, left padding 16 and
                // scroll 0, the offset is looked up at x 104.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

                // When spans overlap, only the first one is reported; ACTION_UP returns true even
                // when no span is hit, and super is not called for it.
                if (link.length != 0){
                    onLinkClick(link[0].getURL());
                }

                return true;
            default: return super.onTouchEvent(widget, buffer, event);
        }
    }
}

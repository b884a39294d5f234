package acs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import pe.belvaren.driver.widgets.AcsView;

/**
 * AcsView (loading, empty, error-with-retry, hidden) with an empty title and subtitle and an
 * error that takes its retry callback.
 */
public class AcsBox extends AcsView {
    private String emptyTitle;
    private String emptySubtitle;

    public interface OnRetryng extends AcsView.OnRetryng {
    }

    public AcsBox(Context context) {
        super(context);
    }

    public AcsBox(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setEmptyTitle(String title) {
        emptyTitle = title;
    }

    public void setEmptySubtitle(String subtitle) {
        emptySubtitle = subtitle;
    }

    /**
     * Shows the title and subtitle, one per line, when either was set.
     */
    @Override
    public void setEmpty() {
        super.setEmpty();
        if (emptyTitle != null || emptySubtitle != null) {
            TextView text = findViewById(R.id.empty_text);
            text.setText(emptyTitle == null ? emptySubtitle
                    : emptySubtitle == null ? emptyTitle : emptyTitle + "\n" + emptySubtitle);
        }
    }

    public void setError(OnRetryng callback) {
        onRetryng(callback);
        setError();
    }
}

/*
 * Shows a loading, empty or error panel over its own content, inflating that panel on the first
 * call to setLoading, setEmpty or setError and reusing it afterwards. Loading shows a label in its
 * own area, while empty and error share one area and differ only in its text. A tap on that area's
 * button calls the OnRetryng callback, if one is registered. The background color is read only
 * when the panel is inflated, so setBgColor must come before the first state call.
 */
package pe.belvaren.driver.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pe.belvaren.conductor.R;

public class AcsView extends RelativeLayout implements View.OnClickListener {
    private Context ctx;
    private String emptyText;
    private String errorText;
    private String loadingText;
    private int bgColor;
    private OnRetryng callback;

    public interface OnRetryng {
        public void onRetryng();
    }

    private View mBox;
    private View mLoading;
    private TextView mLoadingText;
    private View mEmpty;
    private ImageView mEmptyIcon;
    private TextView mEmptyText;
    private Button mEmptyBtn;

    public AcsView(Context context) {
        super(context);
        this.init(context, null);
    }

    public AcsView(Context context, AttributeSet attr) {
        super(context, attr);
        this.init(context, attr);
    }

    public AcsView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.init(context, attr);
    }

    /**
     * Defaults come from string resources and a light grey background; setBgColor and setEmptyText
     * override them.
     */
    private void init(Context context, AttributeSet attr) {
        ctx = context;

        this.bgColor = Color.parseColor("#EEEEEE");
        this.emptyText = ctx.getString(R.string.empty_text);
        this.errorText = ctx.getString(R.string.was_error);
        this.loadingText = ctx.getString(R.string.loading);
    }

    /**
     * The panel is inflated without attaching and then added once, so repeated state changes never
     * stack extra panels; later calls only make it visible again after hide().
     */
    private void loadView() {
        if (mBox == null) {
            LayoutInflater myInflater = LayoutInflater.from(ctx);
            mBox = myInflater.inflate(R.layout.acs_view, this, false);
            mLoading = mBox.findViewById(R.id.loading);
            mLoadingText = mBox.findViewById(R.id.loading_text);
            mEmpty = mBox.findViewById(R.id.empty);
            mEmptyIcon = mBox.findViewById(R.id.empty_icon);
            mEmptyText = mBox.findViewById(R.id.empty_text);
            mEmptyBtn = mBox.findViewById(R.id.empty_btn);
            mEmptyBtn.setOnClickListener(this);
            mBox.setBackgroundColor(bgColor);
            addView(mBox);
        }else {
            mBox.setVisibility(View.VISIBLE);
        }
    }

    public void setBgColor(int id) {
        bgColor = ContextCompat.getColor(ctx, id);
    }

    /**
     * setEmpty reads this value each time, so a new text shows on the next setEmpty call.
     */
    public void setEmptyText(int id) {
        emptyText = ctx.getString(id);
    }

    public void setLoading(String label) {
        this.loadView();
        mLoading.setVisibility(View.VISIBLE);
        mLoadingText.setText(label);
        mEmpty.setVisibility(View.GONE);
    }

    public void setLoading(int sLoading) {
        this.setLoading(ctx.getString(sLoading));
    }

    public void setLoading() {
        this.setLoading(loadingText);
    }

    public void setEmpty() {
        this.loadView();
        mLoading.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        mEmptyText.setText(emptyText);
    }

    /**
     * Reuses the empty area with the error text, so its button also triggers the retry callback.
     */
    public void setError() {
        this.loadView();
        mLoading.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        mEmptyText.setText(errorText);
    }

    /**
     * Hides only the inner panel and leaves this view visible, while hideView hides the whole
     * view. Before any state call there is no panel, so this does nothing.
     */
    public void hide() {
        if (mBox != null) {
            mBox.setVisibility(View.GONE);
        }
    }

    public void onRetryng(OnRetryng callback) {
        this.callback = callback;
    }

    public void hideView() {
        this.setVisibility(View.GONE);
    }

    public void showView() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.empty_btn) {
            if (callback != null) this.callback.onRetryng();
        }
    }
}

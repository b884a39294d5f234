package acs.utils;

import android.content.Context;

/**
 * Small static helpers of the acs widgets.
 */
public class Acs {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * dp to pixels, rounded.
     */
    public static int px(Context ctx, int dp) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }
}

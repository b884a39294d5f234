/*
 * Shows a short platform toast of the given text; danger, success and info each pass straight to
 * the same show call, so they look alike.
 */
package acs;

import android.content.Context;

/**
 * Short toasts by kind of message.
 */
public class Toast {

    public static void danger(Context ctx, String msg) {
        show(ctx, msg);
    }

    public static void success(Context ctx, String msg) {
        show(ctx, msg);
    }

    public static void info(Context ctx, String msg) {
        show(ctx, msg);
    }

    private static void show(Context ctx, String msg) {
        android.widget.Toast.makeText(ctx, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}

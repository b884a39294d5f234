/*
 * Wraps android.util.Log so a long message is split into several entries, one per line and at most
 * MAX_LOG_LENGTH characters each. Every level method binds its tag and level into a LogCB lambda
 * and hands it to one splitting routine. The overloads that take a Throwable first append its
 * stack trace on a new line.
 */
package pe.belvaren.driver.utils;

import android.util.Log;

public class ULog {

    private static final int MAX_LOG_LENGTH = 4000;

    private interface LogCB {
        void log(String m);
    }

    public static void v(String tag, String message) {
        log(message, (m) -> Log.v(tag, m));
    }

    public static void d(String tag, String message) {
        log(message, (m) -> Log.d(tag, m));
    }

    public static void i(String tag, String message) {
        log(message, (m) -> Log.i(tag, m));
    }

    public static void w(String tag, String message) {
        log(message, (m) -> Log.w(tag, m));
    }

    public static void e(String tag, String message) {
        log(message, (m) -> Log.e(tag, m));
    }

    public static void v(String tag, String message, Throwable e) {
        log(message, e, (m) -> Log.v(tag, m));
    }

    public static void d(String tag, String message, Throwable e) {
        log(message, e, (m) -> Log.d(tag, m));
    }

    public static void i(String tag, String message, Throwable e) {
        log(message, e, (m) -> Log.i(tag, m));
    }

    public static void w(String tag, String message, Throwable e) {
        log(message, e, (m) -> Log.w(tag, m));
    }

    public static void e(String tag, String message, Throwable e) {
        log(message, e, (m) -> Log.e(tag, m));
    }

    private static void log(String message, LogCB logCB) {
        // Android limits the message length, so we break it into multiple lines and log each line separately
        if (message == null) {
            logCB.log("null");
        } else {
            int length = message.length();
            // Example: "ab\n\ncd" logs "ab", then "" for the blank line, then "cd", and a
            // 9000-character line logs 4000, 4000 and 1000 characters. The i++ skips the newline
            // itself, so a trailing newline adds no empty entry, and an empty message logs
            // nothing.
            for (int i = 0; i < length; ) {
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    String line = message.substring(i, end);
                    logCB.log(line);
                    i = end;
                } while (i < newline);
                i++;
            }
        }
    }

    private static void log(String message, Throwable e, LogCB logCB) {
        if (e == null) {
            log(message, logCB);
        } else {
            // With a null message only the stack trace is logged; with a null Throwable this
            // behaves like the plain overload.
            if (message != null) {
                log(message + '\n' + android.util.Log.getStackTraceString(e), logCB);
            } else {
                log(android.util.Log.getStackTraceString(e), logCB);
            }
        }
    }
}

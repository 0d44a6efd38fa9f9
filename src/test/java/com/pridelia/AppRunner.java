package com.pridelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.template.ILogger;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app's own threads and timers run under Robolectric: the main looper is run and its
 * clock moved on in small steps while background work (AsyncTask, OkHttp) goes on for real.
 */
public class AppRunner {

    public static final long TIMEOUT_MS = 20000;

    /** Runs until the condition holds; fails after TIMEOUT_MS. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in " + TIMEOUT_MS + " ms");
            }
            step();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the app for a while (app time and real time). */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Starts the activity that an intent names, as the system would, and returns it. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Keeps what ARouter reports, e.g. a path that has no page yet. */
    public static class RouterLog implements ILogger {
        final List<String> messages;

        public RouterLog(List<String> messages) {
            this.messages = messages;
        }

        @Override public void showLog(boolean isShowLog) { }
        @Override public void showStackTrace(boolean isShowStackTrace) { }
        @Override public void debug(String tag, String message) { }
        @Override public void info(String tag, String message) { }
        @Override public void warning(String tag, String message) { messages.add(message); }
        @Override public void error(String tag, String message) { messages.add(message); }
        @Override public void error(String tag, String message, Throwable e) { messages.add(message); }
        @Override public void monitor(String message) { }
        @Override public boolean isMonitorMode() { return false; }
        @Override public String getDefaultTag() { return "ARouter"; }
    }
}

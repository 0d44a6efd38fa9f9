package com.pridelia;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridelia.apiserver.ApiServer;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.TokenResponse;
import com.pridelia.model.User;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.crash.CrashUtils;
import com.alibaba.fastjson.JSON;

import com.alibaba.android.arouter.facade.template.ILogger;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app's own threads and timers run under Robolectric: the main looper is run and its
 * clock moved on in small steps while background work (AsyncTask, OkHttp) goes on for real.
 */
public class AppRunner {

    public static final long TIMEOUT_MS = 20000;

    private static ApiServer server;

    /**
     * The API replacement, started once for all tests (the app keeps its API client for the
     * process) and holding its starting data again at each call.
     */
    public static synchronized ApiServer server() {
        try {
            if (server == null) {
                server = ApiServer.start();
                System.setProperty(ApiManager.BASE_URL_PROPERTY, server.baseUrl());
                System.setProperty(CrashUtils.REPORT_URL_PROPERTY, server.baseUrl() + "insert_error.php");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.data.reset();
        return server;
    }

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

    /** The texts on the screen under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only what is on the screen: not hidden, not a page scrolled off (e.g. other tabs).
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view on the screen under root that shows the text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !root.getGlobalVisibleRect(new Rect())) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text on the screen under root, as a finger would: the nearest view that takes the tap. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("not on the screen: " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(root);
    }

    /** Scrolls a list down as a finger would, half a screen at a time, until the text shows on it. */
    public static void scrollTo(RecyclerView list, String text) {
        while (findText(list, text) == null) {
            if (!list.canScrollVertically(1)) throw new AssertionError("not in the list: " + text + " in " + texts(list));
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            settle(list);
        }
    }

    /**
     * Lets the screen under root finish what it animates (e.g. a pager's smooth scroll), which
     * goes on as it is drawn: Robolectric draws nothing by itself.
     */
    public static void settle(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            step();
            root.draw(canvas);
        }
    }

    /** Signs a user of the API replacement in, as a login leaves it: the user and its token kept. */
    public static void signIn(ApiServer server, String userId) {
        User user = JSON.parseObject(server.data.userJson(server.data.users.get(userId)).toJSONString(), User.class);
        TokenResponse token = new TokenResponse();
        token.setAccess_token(server.data.issueToken(userId));
        token.setRefresh_token("refresh-" + userId);
        token.setToken_type("bearer");
        user.setAccessToken(token);
        AccountUtil.updateCurrentUser(user);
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

    /** The next activity that the given one started (itself, or through the application context as
     *  the router does without a context), or null. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).peekNextStartedActivity();
    }

    private static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Runs the services that the app started since the last call, as the system would: each that
     *  the manifest declares is created (once) and handed its intent. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0) == null) continue;
            ServiceController<? extends Service> controller = null;
            for (ServiceController<? extends Service> running : services) {
                if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) controller = running;
            }
            if (controller == null) {
                if (services.isEmpty()) bindDownloadService();
                try {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.add(controller);
            }
            controller.withIntent(intent).startCommand(0, services.size());
        }
    }

    /** The download library's service, which the app's services bind to (in a process of its own on
     *  a device): made once and handed to the binds as the system would. */
    static void bindDownloadService() {
        for (Class<? extends Service> type : Arrays.asList(FileDownloadService.SeparateProcessService.class, FileDownloadService.SharedMainProcessService.class)) {
            ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
            ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
            services.add(controller);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, controller.get().onBind(new Intent().setComponent(name)));
        }
        // Made in the app's process here, the service takes over the library's message flow, which
        // on a device is one per process: the app's side takes the messages again.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Ends the services that runServices started, after letting go of the download library's
     *  (its next start binds afresh, as a new process would). */
    public static void stopServices() {
        if (!services.isEmpty()) FileDownloader.getImpl().unBindService();
        for (ServiceController<? extends Service> controller : services) controller.destroy();
        services.clear();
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

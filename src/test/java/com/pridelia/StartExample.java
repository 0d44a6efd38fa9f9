package com.pridelia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridelia.apiserver.ApiServer;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.launch.LaunchPage;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: mvn -B test -Dtest=StartExample): starts the API replacement,
 * launches LaunchPage under MyApp with its permissions granted, lets its init run and prints the
 * page reached and the texts it shows. Not a test: Surefire picks it up only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        final List<String> routerMessages = new ArrayList<>();
        ARouter.setLogger(new AppRunner.RouterLog(routerMessages));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.out.println("API replacement at " + server.baseUrl());

        ActivityController<LaunchPage> controller = Robolectric.buildActivity(LaunchPage.class).setup();
        final LaunchPage launchPage = controller.get();
        // Init runs off the main thread, then a short timer navigates to the main page.
        AppRunner.runUntil(() -> launchPage.isFinishing() || AppRunner.nextStarted(launchPage) != null || !routerMessages.isEmpty());
        Activity page = launchPage;
        Intent next = AppRunner.nextStarted(launchPage);
        if (next != null) {
            page = AppRunner.launch(next);
            // Let the page load what it shows from the API.
            AppRunner.runFor(3000);
        }
        System.out.println("Page reached: " + page.getClass().getName() + (page.isFinishing() ? " (finished)" : ""));
        for (String text : texts(page.getWindow().getDecorView())) {
            System.out.println("  shows: " + text);
        }
        for (String message : routerMessages) {
            System.out.println("  router: " + message);
        }
    }

    static List<String> texts(View view) {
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
}

package com.pridelia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.launch.LaunchPage;
import com.alibaba.android.arouter.launcher.ARouter;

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

    @Test
    public void start() throws Exception {
        final List<String> routerMessages = new ArrayList<>();
        ARouter.setLogger(new AppRunner.RouterLog(routerMessages));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApiServer server = AppRunner.server();
        System.out.println("API replacement at " + server.baseUrl());

        ActivityController<LaunchPage> controller = Robolectric.buildActivity(LaunchPage.class).setup();
        final LaunchPage launchPage = controller.get();
        // Init runs off the main thread, then a short timer navigates to the main page.
        AppRunner.runUntil(() -> launchPage.isFinishing() || AppRunner.nextStarted(launchPage) != null || !routerMessages.isEmpty());
        Activity page = launchPage;
        Intent next = AppRunner.nextStarted(launchPage);
        if (next != null) {
            page = AppRunner.launch(next);
            AppRunner.runFor(500);
            // On a new install the main page first plays the welcome video ad, which closes itself.
            Intent ad = AppRunner.nextStarted(page);
            if (ad != null) {
                final Activity adPage = AppRunner.launch(ad);
                System.out.println("Ad shown: " + adPage.getClass().getName());
                AppRunner.runUntil(adPage::isFinishing);
            }
            // Let the page load what it shows from the API.
            AppRunner.runFor(3000);
        }
        System.out.println("Page reached: " + page.getClass().getName() + (page.isFinishing() ? " (finished)" : ""));
        for (String text : AppRunner.texts(page.getWindow().getDecorView())) {
            System.out.println("  shows: " + text);
        }
        for (String message : routerMessages) {
            System.out.println("  router: " + message);
        }
    }

}

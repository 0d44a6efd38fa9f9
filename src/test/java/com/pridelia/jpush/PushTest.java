package com.pridelia.jpush;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.page.main.MainPage;
import com.pridelia.page.user.UserPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: what the push SDK hands on to the app's JPushReceiver, registered in the
 * manifest: a tapped notification opens the page its route names; a pushed message of a new
 * notice shows on the main page's message tab, unless its format is newer than the app reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.server();
    }

    @Test
    public void tappedNotificationOpensItsRoute() {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"router\":\"pridelia://app.platform.example/mine/user_center?userId=u-3\"}"));
        Intent[] started = new Intent[1];
        AppRunner.runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(UserPage.class.getName(), started[0].getComponent().getClassName());
        assertEquals("u-3", started[0].getStringExtra("userId"));
    }

    @Test
    public void pushedNoticeShowsOnTheMessageTabWhenItsVersionIsRead() {
        AppRunner.signIn(AppRunner.server(), "u-1");
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(app, MainPage.class)).setup().get();
        View badge = main.findViewById(R.id.unReadMessageView);
        AppRunner.runFor(500);
        assertEquals(View.GONE, badge.getVisibility());

        app.sendBroadcast(message("2.0"));
        AppRunner.runFor(300);
        assertEquals(View.GONE, badge.getVisibility());

        app.sendBroadcast(message("1.0"));
        AppRunner.runUntil(() -> badge.getVisibility() == View.VISIBLE);
    }

    static Intent message(String version) {
        return new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "{\"version\":\"" + version + "\",\"type\":\"message\",\"data\":\"{\\\"type\\\":\\\"comment\\\"}\"}");
    }
}

/*
 * Robolectric tests that drive MainPage, the tabbed main activity, against the ApiServer taken
 * from AppRunner.server() before each test. Each test either launches the page or keeps its own
 * ActivityController when it must recreate or destroy the activity. It then clicks tabs or texts
 * and waits until expected texts appear, a next activity is started, or the server's data lists
 * change. Tests that seed or clear server data do so before launching, so the page's first load
 * sees the change.
 */
package com.pridelia.page.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.learn.LearnFilterPage;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * The server whose data lists (moments, follows) the tests edit before launch and inspect
     * afterwards.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    /**
     * Builds MainPage with an explicit intent and runs it through setup, so it is resumed and
     * visible when returned; only the activity is kept, so tests that recreate or destroy it build
     * their own controller.
     */
    MainPage launch() {
        return Robolectric.buildActivity(MainPage.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
    }

    /**
     * Waits until the text appears anywhere under the window's decor view. On timeout it rethrows
     * with the list of all visible texts, which makes a failure readable; the original error is
     * not chained.
     */
    static void showsSoon(MainPage page, String text) {
        try {
            AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppRunner.texts(page.getWindow().getDecorView()));
        }
    }

    @Test
    public void tabsSwitchPagesAndASecondTapRefreshes() {
        MainPage page = launch();
        // Waiting for a feed text first makes sure the home feed has loaded before the tabs are
        // touched.
        showsSoon(page, "周末练舞照片");
        assertTrue(page.homeLayout.isSelected());

        // Each tab click is followed by a step so the pager's change is applied: find maps to page
        // 1, my to page 2 and home to page 0.
        page.findLayout.performClick();
        AppRunner.step();
        assertEquals(1, page.mainVp.getCurrentItem());
        assertTrue(page.findLayout.isSelected());
        assertFalse(page.homeLayout.isSelected());
        page.myLayout.performClick();
        AppRunner.step();
        assertEquals(2, page.mainVp.getCurrentItem());
        page.homeLayout.performClick();
        AppRunner.step();
        assertEquals(0, page.mainVp.getCurrentItem());

        // Tapping the tab that is shown refreshes it; the bar shows until the page is done.
        AppRunner.runFor(500);
        // Home is already the shown tab, so this click refreshes it instead of switching; the
        // spinner is visible right after the click, before any step runs.
        page.homeLayout.performClick();
        assertEquals(View.VISIBLE, page.homeRefreshProgressBar.getVisibility());
        AppRunner.runUntil(() -> page.homeRefreshProgressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void homeFeedShowsTheNewestMomentsAndATapFollowsItsRoute() {
        MainPage page = launch();
        showsSoon(page, "周末练舞照片");
        List<String> texts = AppRunner.texts(page.getWindow().getDecorView());
        // indexOf returns -1 for a missing text, so the check fails if the second moment is
        // absent; the full text list is the failure message.
        assertTrue(texts.toString(), texts.indexOf("周末练舞照片") < texts.indexOf("街舞基础步伐"));

        AppRunner.tapText(page.getWindow().getDecorView(), "周末练舞照片");
        // The detail page is opened by an intent, not run, so the test waits for the started
        // intent and checks its target class and the momentId extra.
        AppRunner.runUntil(() -> AppRunner.nextStarted(page) != null);
        Intent detail = AppRunner.nextStarted(page);
        assertEquals(DetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals("m-1", detail.getStringExtra("momentId"));
    }

    @Test
    public void theHomeFeedStillLoadsAndRefreshesOnASecondHomeTapAfterTheScreenTurns() {
        // The controller is kept so the helper can recreate the activity as a screen turn does.
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup();
        turnAndTapHomeAgain(controller, "周末练舞照片");
    }

    @Test
    public void aSecondHomeTapStillRefreshesTheFollowFeedAfterTheScreenTurns() {
        AppRunner.signIn(server, "u-1");
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup();
        // Switches the feed to the follow list before the turn; with u-1 following nobody it shows
        // users to follow.
        AppRunner.tapText(controller.get().getWindow().getDecorView(), "关注");
        turnAndTapHomeAgain(controller, "街舞阿杰");
    }

    /** With the feed showing the text, turns the screen: the rebuilt feed shows it again, and a
     *  second home tap refreshes it (its spinner shows, then clears). */
    static void turnAndTapHomeAgain(ActivityController<MainPage> controller, String shown) {
        showsSoon(controller.get(), shown);
        // Recreation replaces the activity instance, so the page has to be fetched again from the
        // controller; the old instance's views are no longer shown.
        controller.recreate();
        MainPage page = controller.get();
        showsSoon(page, shown);
        AppRunner.runFor(500);
        page.homeLayout.performClick();
        assertEquals(View.VISIBLE, page.homeRefreshProgressBar.getVisibility());
        AppRunner.runUntil(() -> page.homeRefreshProgressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void followFeedShowsTheFollowedUsersMomentsOrUsersToFollow() {
        AppRunner.signIn(server, "u-1");
        MainPage page = launch();
        AppRunner.tapText(page.getWindow().getDecorView(), "关注");
        // Waiting for the home feed's text to leave confirms the follow feed has replaced it
        // before its contents are checked.
        AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), "周末练舞照片") == null);
        // Following nobody: users to follow; following one adds it at the server.
        showsSoon(page, "街舞阿杰");
        AppRunner.tapText(page.getWindow().getDecorView(), "街舞阿杰");
        // Tapping a suggested user creates a follow record at the server; exactly one is expected,
        // pointing at u-2.
        AppRunner.runUntil(() -> server.data.follows.size() == 1);
        assertEquals("u-2", server.data.follows.get(0).getString("beFollowedId"));

        // A fresh launch reloads the follow feed: now it lists u-2's moments, and the home-only
        // moment is absent.
        MainPage again = launch();
        AppRunner.tapText(again.getWindow().getDecorView(), "关注");
        showsSoon(again, "街舞基础步伐");
        assertTrue(AppRunner.findText(again.getWindow().getDecorView(), "周末练舞照片") == null);
    }

    @Test
    public void emptyFeedShowsNoContent() {
        // Cleared before launch, so the very first load returns nothing and the no-result text
        // shows.
        server.data.moments.clear();
        MainPage page = launch();
        showsSoon(page, RuntimeEnvironment.getApplication().getString(R.string.no_result));
    }

    @Test
    public void discoveryListsTheMostLikedFirstAndOpensTheLearnFilters() {
        // Raising the fifth moment's praise count to 50 makes it the most liked, so the discovery
        // list is expected to put its title above the home feed's newest moment.
        server.data.moments.get(4).getJSONObject("statisticsBackup").put("praiseCount", 50);
        MainPage page = launch();
        page.findLayout.performClick();
        showsSoon(page, "芭蕾基本功");
        List<String> texts = AppRunner.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.indexOf("芭蕾基本功") < texts.indexOf("周末练舞照片"));

        AppRunner.tapText(page.getWindow().getDecorView(), "学习视频");
        AppRunner.runUntil(() -> AppRunner.nextStarted(page) != null);
        Intent next = AppRunner.nextStarted(page);
        assertEquals(LearnFilterPage.class.getName(), next.getComponent().getClassName());
        assertEquals("video_course", next.getStringExtra("subject"));
    }

    @Test
    public void myTabShowsTheSignedInUserWithCountsFromTheServer() {
        // A follow record from u-1 to u-2 is seeded before launch, so the my tab's follow count
        // should read 1.
        AppRunner.signIn(server, "u-1");
        JSONObject follow = new JSONObject();
        follow.put("id", "f-1");
        follow.put("followerId", "u-1");
        follow.put("beFollowedId", "u-2");
        server.data.follows.add(follow);
        MainPage page = launch();
        page.myLayout.performClick();
        showsSoon(page, "舞者小林");
        TextView followNum = page.findViewById(R.id.followNumTv);
        // getText returns a CharSequence, so contentEquals compares it with the expected count
        // without converting it first.
        AppRunner.runUntil(() -> "1".contentEquals(followNum.getText()));
        assertEquals("2", ((TextView) page.findViewById(R.id.dynamicDisplayTv)).getText().toString());
    }

    @Test
    public void leavingRightAfterASecondHomeTapDoesNotCrash() {
        // Switching tabs keeps every page's views (all tabs stay alive), so leaving is done with
        // back: the system then destroys the page and its views.
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup();
        MainPage page = controller.get();
        showsSoon(page, "周末练舞照片");
        // A tap on the already selected home tab schedules a refresh; back then finishes the page,
        // and the controller destroys it before that refresh runs.
        page.homeLayout.performClick();
        AppRunner.step();
        page.onBackPressed();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        // The refresh was to start a second after the tap, when the home list is gone.
        for (int i = 0; i < 30; i++) AppRunner.step();
    }
}

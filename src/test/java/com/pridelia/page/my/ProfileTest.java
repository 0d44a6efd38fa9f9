/*
 * Drives the app's own-profile screens under Robolectric against the in-process ApiServer, signed
 * in as u-1 before each test. Tests walk the UI from the my tab by tapping views, wait with
 * AppRunner.runUntil for pages the router starts, change a field and confirm it. They then read
 * the server's copy of the user, and several use reload() to check that a fresh start shows the
 * change. The JSON snapshot taken in setUp is what reload() restores as the stale local user. The
 * open, started and takeStarted helpers turn a tap into the launched page, looking for the started
 * intent on the activity first and then on the application.
 */
package com.pridelia.page.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.city.util.CityUtil;
import com.pridelia.model.User;
import com.pridelia.page.interest.edituserinterest.EditUserInterestPage;
import com.pridelia.page.main.MainPage;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's own profile from the my tab: name, introduction, address, interests, settings, region. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The fake backend; tests seed and check it through server.data directly, bypassing the app.
     */
    ApiServer server;
    /** The user as signed in, before any change. */
    String signedIn;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.server();
        AppRunner.signIn(server, "u-1");
        // Stored as a JSON string right after sign-in, so later in-app edits to the current user
        // cannot alter this snapshot.
        signedIn = JSON.toJSONString(AccountUtil.getCurrentUser());
        // Set for every test and cleared in tearDown, so the value does not carry into other test
        // classes sharing the JVM.
        System.setProperty("pridelia.location", "39.91,116.40,中国,北京市,北京市,东城区,东城区王府井大街");
        // What LaunchPage does at each start: the city list from the assets.
        CityUtil.copyCityFromAsset();
        CityUtil.populateCityList();
    }

    @After
    public void tearDown() {
        System.clearProperty("pridelia.location");
        // Stops whatever AppRunner started during the test, so no service outlives it.
        AppRunner.stopServices();
    }

    static MainPage myTab() {
        // setup() runs the full create/start/resume lifecycle, so the tab views exist before the
        // click below.
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        // The my tab (MyPage has a view of the same id): the one that holds its refresh bar.
        ((View) main.findViewById(R.id.myRefreshProgressBar).getParent()).performClick();
        // One turn of the main loop lets the tab switch take effect before callers look at the
        // tab.
        AppRunner.step();
        return main;
    }

    /**
     * The app started again with its local copy of the user from before the change (as on
     * another phone): the my tab, once MyPage has loaded the user from the server.
     */
    MainPage reload() {
        // A fresh User is parsed on each call, so the snapshot string itself is never changed and
        // reload() can run more than once in a test.
        User stale = JSON.parseObject(signedIn, User.class);
        AccountUtil.updateCurrentUser(stale);
        String staleJson = JSON.toJSONString(stale);
        MainPage main = myTab();
        // Ends only once the current user's JSON differs from the stale one, meaning MyPage has
        // replaced it with the server copy. So this is only useful after a change has reached the
        // server; with no difference the wait cannot succeed.
        AppRunner.runUntil(() -> !staleJson.equals(JSON.toJSONString(AccountUtil.getCurrentUser())));
        return main;
    }

    /** Taps a view of a page and opens the page that the app starts for it. */
    static Activity open(Activity from, int viewId) throws Exception {
        // ButterKnife takes one click per turn of the main loop.
        AppRunner.step();
        // performClick goes through the bound listener; the step above gives it a fresh main-loop
        // turn.
        from.findViewById(viewId).performClick();
        return started(from);
    }

    /** The page that the app starts next from a page (the router starts pages from a worker thread). */
    static Activity started(Activity from) throws Exception {
        // Only waits here; takeStarted below removes the intent from the queue, so each started
        // page is launched once.
        AppRunner.runUntil(() -> AppRunner.nextStarted(from) != null);
        return AppRunner.launch(takeStarted(from));
    }

    static Intent takeStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent started from the activity is checked first; a start made through the
        // application context is queued on the application instead.
        return intent != null ? intent : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    static void showsSoon(Activity page, String text) {
        try {
            AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            // Rethrows the timeout with every text on screen, so a failure shows what the page
            // held instead.
            throw new AssertionError(text + " not in " + AppRunner.texts(page.getWindow().getDecorView()));
        }
    }

    static void tap(Activity page, String text) {
        AppRunner.tapText(page.getWindow().getDecorView(), text);
    }

    JSONObject serverUser() {
        // The live object in the server's store, so a put on it changes what the server then
        // returns to the app.
        return server.data.users.get("u-1");
    }

    @Test
    public void nameChangeShowsAfterReload() throws Exception {
        Activity name = open(open(myTab(), R.id.personalProfileLayout), R.id.userNameLayout);
        ((EditText) name.findViewById(R.id.userNameEt)).setText("小林爱跳舞");
        name.findViewById(R.id.confirmBtn).performClick();
        // The editor finishes only after saving, so the server is checked only once it is
        // finishing.
        AppRunner.runUntil(name::isFinishing);
        assertEquals("小林爱跳舞", serverUser().getString("account"));

        MainPage main = reload();
        showsSoon(main, "小林爱跳舞");
        // The new name must appear both on the my tab and on the personal profile page opened from
        // it.
        showsSoon(open(main, R.id.personalProfileLayout), "小林爱跳舞");
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        Activity name = open(open(myTab(), R.id.personalProfileLayout), R.id.userNameLayout);
        name.findViewById(R.id.clearBtn).performClick();
        // Gives the clear button's click its own turn, so the confirm click below is not
        // swallowed.
        AppRunner.step();
        name.findViewById(R.id.confirmBtn).performClick();
        assertEquals(name.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        // Blanks only count as empty too.
        ((EditText) name.findViewById(R.id.userNameEt)).setText("   ");
        AppRunner.step();
        // Without the reset, the first toast would still satisfy the next assertion even if the
        // blank name made no toast.
        ShadowToast.reset();
        name.findViewById(R.id.confirmBtn).performClick();
        assertEquals(name.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        // Leaves time for any save to go out, then checks that the page stayed open and the server
        // name is still the seeded 舞者小林.
        AppRunner.runFor(300);
        assertFalse(name.isFinishing());
        assertEquals("舞者小林", serverUser().getString("account"));
    }

    @Test
    public void introductionChangeShowsAfterReload() throws Exception {
        // Seeded before the my tab loads, so the user page fetches this introduction.
        serverUser().getJSONObject("moreBackup").put("introduce", "喜欢跳舞");
        // The own page, opened with a tap on the own name on the my tab; its introduction opens
        // the editor.
        MainPage main = myTab();
        tap(main, "舞者小林");
        Activity userPage = started(main);
        showsSoon(userPage, "喜欢跳舞");
        Activity edit = open(userPage, R.id.introductionLayout);
        EditText introduction = edit.findViewById(R.id.introductionEt);
        // Waits for the editor to load the old text first; a load arriving after setText could
        // otherwise overwrite the typed value.
        AppRunner.runUntil(() -> "喜欢跳舞".contentEquals(introduction.getText()));
        introduction.setText("每周练三次爵士舞");
        edit.findViewById(R.id.titleActionBtn).performClick();
        AppRunner.runUntil(edit::isFinishing);
        assertEquals("每周练三次爵士舞", serverUser().getJSONObject("moreBackup").getString("introduce"));
        // The rest of the profile is kept.
        assertEquals("f", serverUser().getJSONObject("moreBackup").getString("sex"));

        // The stale snapshot predates the seeded introduction, so the new text can only come from
        // the server.
        main = reload();
        tap(main, "舞者小林");
        showsSoon(started(main), "每周练三次爵士舞");
    }

    @Test
    public void ownMomentsReloadWhenAPublishMovesOn() throws Exception {
        MainPage main = myTab();
        tap(main, "舞者小林");
        Activity userPage = started(main);
        showsSoon(userPage, "周末练舞照片");
        // A publish goes through on the server; the publish service tells the app of its progress.
        JSONObject properties = new JSONObject();
        properties.put("avocation", "i-1");
        // Added straight into the server's data; no upload happens, so only the broadcast below
        // can make the page fetch again.
        server.data.addMoment("m-20", "photo", "新的练舞照片", "u-1", 0, System.currentTimeMillis(), properties);
        PublishUtil.sendPublishProgressStatusUpdateBroadcast();
        // Passing shows the open user page refetched its moments without being reopened.
        showsSoon(userPage, "新的练舞照片");
    }

    @Test
    public void addressChangeShowsAfterReload() throws Exception {
        Activity address = open(open(myTab(), R.id.personalProfileLayout), R.id.addressLayout);
        RecyclerView provinces = address.findViewById(R.id.mainRv);
        // More than one item means the provinces have loaded.
        AppRunner.runUntil(() -> provinces.getAdapter().getItemCount() > 1);
        // Scrolling first brings the row into a bound view so tapText can find it.
        AppRunner.scrollTo(provinces, "河北");
        AppRunner.tapText(provinces, "河北");
        // Taken at once, with no wait: the address page starts the city list itself. The intent is
        // kept to route the result back.
        Intent citiesIntent = takeStarted(address);
        Activity cities = AppRunner.launch(citiesIntent);
        showsSoon(cities, "石家庄");
        tap(cities, "石家庄");
        AppRunner.runUntil(cities::isFinishing);
        // Robolectric does not pass results between activities, so the cities page's result is
        // delivered to the address page by hand; the address page then saves and finishes.
        shadowOf(address).receiveResult(citiesIntent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(address.isFinishing());
        assertEquals("130100", serverUser().getJSONObject("moreBackup").getString("city"));

        Activity info = open(reload(), R.id.personalProfileLayout);
        assertEquals("河北 石家庄", ((TextView) info.findViewById(R.id.addressTv)).getText().toString());
    }

    @Test
    public void interestsChangeShowsAfterReload() throws Exception {
        Activity info = open(myTab(), R.id.personalProfileLayout);
        Activity interests = open(info, R.id.editInterestLayout);
        showsSoon(interests, "爵士舞");
        tap(interests, "爵士舞");
        showsSoon(interests, "芭蕾");
        tap(interests, "芭蕾");
        // The page guesses the industry from the interests meanwhile.
        AppRunner.runFor(500);
        interests.findViewById(R.id.confirmBtn).performClick();
        AppRunner.runUntil(interests::isFinishing);
        JSONArray saved = serverUser().getJSONArray("avocation");
        assertEquals(2, saved.size());
        // Saved in tap order: 爵士舞 was tapped first and is i-1, then 芭蕾 as i-3.
        assertEquals("i-1", saved.getJSONObject(0).getString("id"));
        assertEquals("i-3", saved.getJSONObject(1).getString("id"));

        Activity again = open(open(reload(), R.id.personalProfileLayout), R.id.editInterestLayout);
        RecyclerView selected = again.findViewById(R.id.selectedInterestRv);
        // Waiting for the later-selected 芭蕾 means the list has loaded before the order is
        // compared.
        AppRunner.runUntil(() -> AppRunner.texts(selected).contains("芭蕾"));
        List<String> shown = AppRunner.texts(selected);
        assertTrue(shown.toString(), shown.indexOf("爵士舞") >= 0 && shown.indexOf("爵士舞") < shown.indexOf("芭蕾"));
    }

    @Test
    public void interestsStopAtSevenWhenANameIsTyped() throws Exception {
        // Seven interests chosen; 芭蕾 is left among the recommended ones.
        JSONArray seven = new JSONArray();
        seven.add(server.data.interests.get(0));
        seven.add(server.data.interests.get(1));
        // With i from 1 to 5 this adds ids i-11 to i-15, named 舞种1 to 舞种5, making seven with the
        // two above.
        for (int i = 1; i <= 5; i++) seven.add(server.data.addInterest("i-" + (10 + i), "舞种" + i, "avocation", "c-1"));
        serverUser().put("avocation", seven);
        // Signs in again so the local user also carries the seven interests the server now holds.
        AppRunner.signIn(server, "u-1");

        Activity interests = open(open(myTab(), R.id.personalProfileLayout), R.id.editInterestLayout);
        showsSoon(interests, "芭蕾");
        // The name typed in the page's add dialog.
        ((EditUserInterestPage) interests).doAddInterest("芭蕾");
        AppRunner.runFor(500);
        interests.findViewById(R.id.confirmBtn).performClick();
        AppRunner.runUntil(interests::isFinishing);
        // Still seven after confirming, so the typed interest was not added at the limit.
        assertEquals(7, serverUser().getJSONArray("avocation").size());
    }

    @Test
    public void typedNewInterestIsAddedToNone() throws Exception {
        Activity interests = open(open(myTab(), R.id.personalProfileLayout), R.id.editInterestLayout);
        showsSoon(interests, "芭蕾");
        // A name that no interest has yet, typed in the page's add dialog: made on the server.
        ((EditUserInterestPage) interests).doAddInterest("现代舞");
        // Waits for the interest the server creates to reach the selected list before confirming.
        AppRunner.runUntil(() -> AppRunner.texts(interests.findViewById(R.id.selectedInterestRv)).contains("现代舞"));
        AppRunner.runFor(500);
        interests.findViewById(R.id.confirmBtn).performClick();
        AppRunner.runUntil(interests::isFinishing);
        assertEquals("现代舞", serverUser().getJSONArray("avocation").getJSONObject(0).getString("name"));
    }

    @Test
    public void settingsShowsTheVersionAndLogsOut() throws Exception {
        // Read before logging out, since the current user is gone afterwards.
        String token = AccountUtil.getCurrentUser().getAccessToken().getAccess_token();
        Activity settings = open(myTab(), R.id.settingLayout);
        assertEquals("v1.0.0", ((TextView) settings.findViewById(R.id.settings_current_version_name_tv)).getText().toString());
        // Bugly is not set up by the app: checking for an update does nothing that shows.
        settings.findViewById(R.id.settings_check_update_layout).performClick();
        AppRunner.runFor(300);
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.settings_logout_tv).performClick();
        // The page finishes and the local login ends at once, while the server drops the token
        // later, hence the wait below.
        assertTrue(settings.isFinishing());
        assertFalse(AccountUtil.isLogin());
        AppRunner.runUntil(() -> !server.data.tokens.containsKey(token));
    }

    @Test
    public void pickedRegionShowsOnTheInterestPage() throws Exception {
        // Navigated with no activity, so the intent lands on the application's queue; it is peeked
        // while waiting and taken afterwards.
        ARouter.getInstance().build("/selectinterest/SelectInterestPage").navigation();
        AppRunner.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity select = AppRunner.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppRunner.runServices();
        // Located first: the page shows where the phone is.
        showsSoon(select, "北京市 北京");

        Activity region = open(select, R.id.selectRegionLayout);
        AppRunner.runServices();
        RecyclerView list = region.findViewById(R.id.recyclerView);
        // More than 40 rows means the city list has loaded before scrolling to a city.
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() > 40);
        AppRunner.scrollTo(list, "石家庄");
        AppRunner.tapText(list, "石家庄");
        assertTrue(region.isFinishing());
        // No result is routed back by hand here, yet the select page's location text shows the
        // picked city.
        assertEquals("石家庄", ((TextView) select.findViewById(R.id.locationTv)).getText().toString());
    }

    @Test
    public void homeChannelsFollowTheUsersChoice() throws Exception {
        // Built without tapping a tab, so the page stays on home and its tab strip is visible.
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        // The home page's tabs: the fixed ones, then the user's channels (none yet).
        View tabs = main.findViewById(R.id.tabLayout);
        // Precondition: the channel is not a tab before it is chosen.
        assertNull(AppRunner.findText(tabs, "街舞"));
        Activity channels = open(main, R.id.selectInterestBtn);
        showsSoon(channels, "街舞");
        tap(channels, "街舞");
        // A turn between the two clicks lets the close button's click through.
        AppRunner.step();
        channels.findViewById(R.id.closeBtn).performClick();
        AppRunner.runUntil(channels::isFinishing);
        // The channel is saved on the server as the first columnBackup entry, i-2.
        assertEquals("i-2", serverUser().getJSONArray("columnBackup").getJSONObject(0).getString("id"));
        // The same tab strip captured before opening the channels page must gain the tab once that
        // page closes.
        AppRunner.runUntil(() -> AppRunner.findText(tabs, "街舞") != null);
    }
}

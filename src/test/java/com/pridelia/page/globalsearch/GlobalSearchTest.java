/*
 * Drives the global search pages with Robolectric against the server from AppRunner.server(), to
 * which setUp adds four video moments. Each test opens the search page from the main page's search
 * bar, types or picks a keyword, and follows each started page with OrderTest.next. Results arrive
 * asynchronously, so the tests wait on shown text through showsSoon or AppRunner.runUntil. The
 * tests cover results grouped by type with a "more" detail page, a new search on the result page,
 * suggestions, history kept for a signed-in user and then cleared, no history for a guest, and an
 * empty keyword starting nothing.
 */
package com.pridelia.page.globalsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.main.MainPage;
import com.pridelia.page.my.OrderTest;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The global search, from the main page's search box: results grouped by type, a
 * group's detail, keyword suggestions, the search history kept and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    /**
     * Kept so tests can sign a user in against it and read what it stored, such as userKeywords.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Four more street dance videos: five in the video group, more than it shows at first.
        for (int i = 1; i <= 4; i++) {
            // Timestamps go back one day per step (86400000 ms): i=1 is 11 days old and i=4 is 14,
            // so 街舞练习1 is newer than 街舞练习2 and so on. The group test relies on this order when it
            // expects 街舞练习2 shown and 街舞练习3 not.
            server.data.addMoment("m-v" + i, "video", "街舞练习" + i, "u-1", 0,
                    System.currentTimeMillis() - (10 + i) * 86400000L, new JSONObject());
        }
    }

    /** The search page, from the search box of the main page's home tab. */
    static GlobalSearchPage fromMainPage() throws Exception {
        // setup() takes the main page through create, start and resume, so its search bar is laid
        // out and can be tapped.
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        OrderTest.tap(main, R.id.searchBar);
        // The tap starts the search page as a new activity, and OrderTest.next launches that
        // started intent.
        return OrderTest.next(main, GlobalSearchPage.class);
    }

    /** Types the keyword and presses the keyboard's search action. */
    static void search(Activity page, String keyword) {
        // The keyword goes into the field before the action fires, so the action's listener reads
        // it.
        EditText input = page.findViewById(R.id.inputEt);
        input.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action listener as
        // the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Whether the page shows the text (a highlighted title ends in the line breaks that
     *  Html.toHtml leaves). */
    static boolean showing(Activity page, String text) {
        // The whole trimmed text must match, not a substring, so a shown 芭蕾基本功 does not count as
        // showing 芭蕾.
        return AppRunner.texts(OrderTest.root(page)).stream().anyMatch(shown -> shown.trim().equals(text));
    }

    /**
     * Waits until the text is shown. On timeout it rethrows with every text on the page, so the
     * failure shows what was there instead.
     */
    static void showsSoon(Activity page, String text) {
        try {
            AppRunner.runUntil(() -> showing(page, text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppRunner.texts(OrderTest.root(page)));
        }
    }

    @Test
    public void keywordShowsGroupsAndAGroupsDetail() throws Exception {
        GlobalSearchPage page = fromMainPage();
        // Waits until the page shows 芭蕾 before typing, so the search does not race the page's own
        // load.
        showsSoon(page, "芭蕾");
        search(page, "街舞");
        GlobalGroupSearchPage groups = OrderTest.next(page, GlobalGroupSearchPage.class);
        showsSoon(groups, "街舞入门教学");
        // Both type groups appear for this keyword: learn videos and videos.
        assertTrue(showing(groups, groups.getString(R.string.learn_video)));
        assertTrue(showing(groups, groups.getString(R.string.video)));
        // A ballet result is absent, so only items matching the keyword are listed.
        assertFalse(showing(groups, "芭蕾基本功"));
        // The video group shows its three newest of five, and "more".
        assertTrue(showing(groups, "街舞练习2"));
        assertFalse(showing(groups, "街舞练习3"));

        // Tapping the video group's "more" opens that group's detail page.
        AppRunner.tapText(OrderTest.root(groups), groups.getString(R.string.global_search_more));
        GlobalDetailSearchPage detail = OrderTest.next(groups, GlobalDetailSearchPage.class);
        showsSoon(detail, "街舞练习4");
        assertTrue(showing(detail, "街舞基础步伐"));
        // The detail page lists only the video group, so the learn video result is absent, and all
        // five videos can appear, including 街舞练习4.
        assertFalse(showing(detail, "街舞入门教学"));
        // The detail page carries the keyword over into its own search field.
        assertEquals("街舞", ((EditText) detail.findViewById(R.id.inputEt)).getText().toString());
    }

    @Test
    public void resultPageSearchesAgainInPlace() throws Exception {
        GlobalSearchPage page = fromMainPage();
        search(page, "街舞");
        GlobalGroupSearchPage groups = OrderTest.next(page, GlobalGroupSearchPage.class);
        showsSoon(groups, "街舞入门教学");
        // The result page's field takes a new search, and the results are replaced on the same
        // page rather than on a new one.
        search(groups, "芭蕾");
        showsSoon(groups, "芭蕾基本功");
        // The earlier street dance result is gone once the ballet results show.
        assertFalse(showing(groups, "街舞入门教学"));
    }

    @Test
    public void suggestionOpensItsSearch() throws Exception {
        GlobalSearchPage page = fromMainPage();
        ((EditText) page.findViewById(R.id.inputEt)).setText("芭");
        showsSoon(page, "芭蕾基本功");
        AppRunner.tapText(OrderTest.root(page), "芭蕾基本功");
        // Tapping a suggestion runs a search for its full text and opens the group result page.
        GlobalGroupSearchPage groups = OrderTest.next(page, GlobalGroupSearchPage.class);
        showsSoon(groups, "芭蕾基本功");
        // The search was for the whole title 芭蕾基本功, so another ballet item whose title does not
        // contain it is not listed.
        assertFalse(showing(groups, "如何开始学芭蕾"));
    }

    @Test
    public void historyKeepsTheKeywordAndIsCleared() throws Exception {
        // A signed-in user has search history kept on the server, which the guest test below
        // contrasts.
        AppRunner.signIn(server, "u-1");
        GlobalSearchPage page = fromMainPage();
        // Waits for the page's content first, so the GONE check below reads the loaded state: no
        // history yet.
        AppRunner.runUntil(() -> showing(page, "街舞"));
        assertEquals(View.GONE, page.findViewById(R.id.searchHistoryLayout).getVisibility());
        search(page, "爵士");
        showsSoon(OrderTest.next(page, GlobalGroupSearchPage.class), "爵士舞系统课");

        // A second search page, opened from a new main page, loads the history saved by the first
        // search.
        GlobalSearchPage again = fromMainPage();
        AppRunner.runUntil(() -> again.findViewById(R.id.searchHistoryLayout).getVisibility() == View.VISIBLE);
        // The texts are read from the history list view only, so the match comes from the history
        // and not from elsewhere on the page.
        assertTrue(AppRunner.texts(again.findViewById(R.id.searchHistoryRv)).contains("爵士"));

        // Deleting asks for confirmation in an AlertDialog. Pressing its positive button hides the
        // history and empties the server's userKeywords.
        OrderTest.tap(again, R.id.deleteHistoryBtn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(() -> again.findViewById(R.id.searchHistoryLayout).getVisibility() == View.GONE);
        assertTrue(server.data.userKeywords.isEmpty());
    }

    @Test
    public void aGuestsSearchKeepsNoHistory() throws Exception {
        // No sign-in here, so the search runs as a guest.
        GlobalSearchPage page = fromMainPage();
        search(page, "爵士");
        showsSoon(OrderTest.next(page, GlobalGroupSearchPage.class), "爵士舞系统课");
        // The search ran and showed results, yet the server stored no keyword.
        assertTrue(server.data.userKeywords.isEmpty());
    }

    @Test
    public void emptyKeywordSearchesNothing() throws Exception {
        GlobalSearchPage page = fromMainPage();
        showsSoon(page, "芭蕾");
        // The search action fires with an empty field.
        search(page, "");
        // Gives 300 ms for anything posted to run before asserting that nothing was started.
        AppRunner.runFor(300);
        assertNull(OrderTest.popStarted(page));
        // The suggestion layout stays INVISIBLE, not merely GONE, after an empty search.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.keywordAssociateLayout).getVisibility());
    }
}

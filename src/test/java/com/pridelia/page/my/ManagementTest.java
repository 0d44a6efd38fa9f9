package com.pridelia.page.my;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.my.dynamicmanagement.DMPage;
import com.pridelia.page.my.merchandisemanagement.MMPage;
import com.pridelia.page.my.merchandisemanagement.MMSearchGroupPage;
import com.pridelia.page.my.sell.MySellPage;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Managing one's own content: the goods of merchandise management and the moments of
 * dynamic management, opened from the my tab, listed by status, taken down, deleted and searched.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // u-1 sells 爵士舞系统课 (on sale) and, beside it, a learn video taken off sale.
        JSONObject offSale = server.data.addMoment("m-8", "video_course", "芭蕾进阶课", "u-1", 59,
                System.currentTimeMillis() - 86400000L, new JSONObject());
        offSale.put("status", 4);
        AppRunner.signIn(server, "u-1");
    }

    /** Merchandise management, from the sell entry of the my tab. */
    static MMPage goods() throws Exception {
        MySellPage sell = OrderTest.fromMyTab(R.id.mySellLayout, MySellPage.class);
        OrderTest.tap(sell, R.id.merchandisemanagementLayout);
        return OrderTest.next(sell, MMPage.class);
    }

    /** Whether the page shows the text (a highlighted title ends in the line breaks that
     *  Html.toHtml leaves). */
    static boolean showing(Activity page, String text) {
        return AppRunner.texts(OrderTest.root(page)).stream().anyMatch(shown -> shown.trim().equals(text));
    }

    /** Waits until the page shows the one text and not the other. */
    static void showsNot(Activity page, String shown, String hidden) {
        try {
            AppRunner.runUntil(() -> showing(page, shown) && !showing(page, hidden));
        } catch (AssertionError e) {
            throw new AssertionError("want " + shown + ", not " + hidden + ": " + AppRunner.texts(OrderTest.root(page)));
        }
    }

    /** Picks a status in the page's status filter. */
    static void filter(FragmentActivity page, int status) {
        OrderTest.tap(page, R.id.statusFilterLayout);
        AppRunner.tapText(OrderTest.dialog(page), page.getString(status));
    }

    /** Opens the row's more sheet (the only row on the screen) and taps an action in it. */
    static void act(FragmentActivity page, int action) {
        AppRunner.settle(OrderTest.root(page));
        page.findViewById(R.id.moreBtn).performClick();
        AppRunner.tapText(OrderTest.dialog(page), page.getString(action));
    }

    @Test
    public void goodsListByStatus() throws Exception {
        MMPage page = goods();
        OrderTest.shows(page, "爵士舞系统课");
        OrderTest.shows(page, "芭蕾进阶课");
        assertTrue(OrderTest.showsIn(OrderTest.root(page), R.id.statusTv, page.getString(R.string.published)));
        assertTrue(OrderTest.showsIn(OrderTest.root(page), R.id.statusTv, page.getString(R.string.not_published)));
        // Other users' goods and u-1's own photo moment are not goods of u-1.
        assertFalse(showing(page, "民族舞精品课"));
        assertFalse(showing(page, "周末练舞照片"));

        filter(page, R.string.published);
        showsNot(page, "爵士舞系统课", "芭蕾进阶课");
        filter(page, R.string.not_published);
        showsNot(page, "芭蕾进阶课", "爵士舞系统课");
    }

    @Test
    public void takenDownShowsUnderItsNewStatusAfterReload() throws Exception {
        MMPage page = goods();
        filter(page, R.string.published);
        showsNot(page, "爵士舞系统课", "芭蕾进阶课");
        act(page, R.string.cancel_publish);
        JSONObject course = server.data.moments.stream().filter(m -> "m-6".equals(m.getString("id"))).findFirst().get();
        AppRunner.runUntil(() -> course.getIntValue("status") == 4);

        MMPage reloaded = goods();
        filter(reloaded, R.string.not_published);
        AppRunner.runUntil(() -> showing(reloaded, "爵士舞系统课") && showing(reloaded, "芭蕾进阶课"));
        filter(reloaded, R.string.published);
        AppRunner.runUntil(() -> !showing(reloaded, "爵士舞系统课") && !showing(reloaded, "芭蕾进阶课"));
    }

    @Test
    public void deletedIsGoneAfterReload() throws Exception {
        DMPage page = OrderTest.fromMyTab(R.id.dynamicDisplayLayout, DMPage.class);
        OrderTest.shows(page, "周末练舞照片");
        act(page, R.string.delete);
        AppRunner.runUntil(() -> server.data.moments.stream().noneMatch(m -> "m-1".equals(m.getString("id"))));
        AppRunner.runUntil(() -> !showing(page, "周末练舞照片"));

        DMPage reloaded = OrderTest.fromMyTab(R.id.dynamicDisplayLayout, DMPage.class);
        // The photo was u-1's only moment: the reloaded list is empty.
        OrderTest.shows(reloaded, reloaded.getString(R.string.no_result));
        assertFalse(showing(reloaded, "周末练舞照片"));
    }

    @Test
    public void keywordSearchFindsOneNotAnother() throws Exception {
        MMPage page = goods();
        OrderTest.shows(page, "芭蕾进阶课");
        EditText input = page.findViewById(R.id.inputEt);
        input.setText("爵士");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MMSearchGroupPage search = OrderTest.next(page, MMSearchGroupPage.class);
        showsNot(search, "爵士舞系统课", "芭蕾进阶课");
        assertEquals("爵士", ((EditText) search.findViewById(R.id.inputEt)).getText().toString());
    }

    @Test
    public void emptyKeywordDoesWhatTheCodeSays() throws Exception {
        MMPage page = goods();
        OrderTest.shows(page, "芭蕾进阶课");
        EditText input = page.findViewById(R.id.inputEt);
        input.setText("   ");
        // A blank keyword opens no search: the list stays as it was.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.runFor(500);
        assertNull(OrderTest.popStarted(page));
        assertFalse(page.isFinishing());
        assertTrue(showing(page, "爵士舞系统课") && showing(page, "芭蕾进阶课"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.inputEtClearBtn).getVisibility());
    }
}

/*
 * Favorites and view history tests for u-1, who is signed in before each test. Moments are
 * favorited or viewed by opening their DetailPage, then the lists are reached from the my tab via
 * OrderTest.fromMyTab. Deletes go through edit mode, selection, delete and a confirm dialog, and
 * are checked against server.data.favorites or views. ManagementTest supplies checks for texts
 * that must be absent.
 */
package com.pridelia.page.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.my.favorite.MyFavoritePage;
import com.pridelia.page.my.favorite.SearchMyFavoritePage;
import com.pridelia.page.my.view.MyViewsPage;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Favorites and view history: what the detail page favorites is listed under the my
 * tab, deleted and searched; the moments viewed are listed and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * The server whose favorites and views lists the tests read.
     */
    ApiServer server;

    @Before
    public void setUp() {
        // Each test starts signed in as u-1, so favorites and views are recorded for that user.
        server = AppRunner.server();
        AppRunner.signIn(server, "u-1");
    }

    /** The detail page of a moment, loaded. */
    static DetailPage detail(String momentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", momentId);
        DetailPage page = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        // The comment header shows once the detail has loaded, so it is waited for before any
        // button is used; merely opening a detail also records a view.
        OrderTest.shows(page, "评论（0）");
        return page;
    }

    /** u-1 favorites the video 街舞基础步伐 and the article 如何开始学芭蕾 on their detail pages. */
    void favoriteTwo() {
        // Each favorite is waited for at the server before the next, so m-2 is stored first and
        // m-3 second.
        detail("m-2").findViewById(R.id.rl_collect).performClick();
        AppRunner.runUntil(() -> server.data.favorites.size() == 1);
        detail("m-3").findViewById(R.id.rl_collect).performClick();
        AppRunner.runUntil(() -> server.data.favorites.size() == 2);
    }

    /** Confirms the page's alert. */
    static void confirm() {
        // Matches the support library's AlertDialog only, which is the kind these pages show; the
        // positive button confirms.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void favoritesFromTheDetailPageAreListed() throws Exception {
        favoriteTwo();
        MyFavoritePage page = OrderTest.fromMyTab(R.id.myFavoriteLayout, MyFavoritePage.class);
        OrderTest.shows(page, "街舞基础步伐");
        OrderTest.shows(page, "如何开始学芭蕾");
        // A course u-1 did not favorite is not there.
        assertFalse(ManagementTest.showing(page, "街舞入门教学"));
    }

    @Test
    public void aDeletedFavoriteIsGone() throws Exception {
        favoriteTwo();
        MyFavoritePage page = OrderTest.fromMyTab(R.id.myFavoriteLayout, MyFavoritePage.class);
        OrderTest.shows(page, "街舞基础步伐");
        // Edit mode makes a tap on a row select it instead of opening it; delete then asks for
        // confirmation.
        OrderTest.tap(page, R.id.tv_edit);
        AppRunner.tapText(OrderTest.root(page), "街舞基础步伐");
        OrderTest.tap(page, R.id.tv_delete);
        confirm();
        ManagementTest.showsNot(page, "如何开始学芭蕾", "街舞基础步伐");
        assertEquals(1, server.data.favorites.size());
        // Only the unselected article's favorite, m-3, is left at the server.
        assertEquals("m-3", server.data.favorites.get(0).getString("momentId"));
    }

    @Test
    public void deletingWithNothingSelectedAsksNothing() throws Exception {
        favoriteTwo();
        MyFavoritePage page = OrderTest.fromMyTab(R.id.myFavoriteLayout, MyFavoritePage.class);
        OrderTest.shows(page, "街舞基础步伐");
        OrderTest.tap(page, R.id.tv_edit);
        // With nothing selected, delete shows a toast instead of a dialog, and both favorites
        // stay.
        OrderTest.tap(page, R.id.tv_delete);
        assertEquals(page.getString(R.string.please_select_favorite_data), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.data.favorites.size());
    }

    @Test
    public void aKeywordSearchFindsOneFavorite() throws Exception {
        favoriteTwo();
        MyFavoritePage page = OrderTest.fromMyTab(R.id.myFavoriteLayout, MyFavoritePage.class);
        EditText input = ((MyEditText) page.findViewById(R.id.et_search)).getEditText();
        input.setText("芭蕾");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search key opens a separate search page, which is where the results are checked.
        SearchMyFavoritePage search = OrderTest.next(page, SearchMyFavoritePage.class);
        ManagementTest.showsNot(search, "如何开始学芭蕾", "街舞基础步伐");
    }

    @Test
    public void viewHistoryListsTheMomentsViewedAndIsCleared() throws Exception {
        // Only opening the two details records them in the view history; nothing is favorited.
        detail("m-2");
        detail("m-3");
        MyViewsPage page = OrderTest.fromMyTab(R.id.viewHistoryLayout, MyViewsPage.class);
        OrderTest.shows(page, "街舞基础步伐");
        OrderTest.shows(page, "如何开始学芭蕾");
        assertFalse(ManagementTest.showing(page, "街舞入门教学"));

        OrderTest.tap(page, R.id.tv_edit);
        // Select all marks every row, so the confirmed delete clears the whole history at the
        // server.
        OrderTest.tap(page, R.id.ll_select_all);
        OrderTest.tap(page, R.id.tv_delete);
        confirm();
        AppRunner.runUntil(() -> server.data.views.isEmpty());
        AppRunner.runUntil(() -> !ManagementTest.showing(page, "街舞基础步伐") && !ManagementTest.showing(page, "如何开始学芭蕾"));
        // Once the list is empty, the edit button is disabled.
        assertTrue(!page.findViewById(R.id.tv_edit).isEnabled());
    }
}

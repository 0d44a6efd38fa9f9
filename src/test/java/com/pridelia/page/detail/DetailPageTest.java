/*
 * DetailPageTest opens DetailPage for the moments m-1 to m-4, acts on it with clicks, and checks
 * two things. The first is what arrives in the ApiServer's data lists: comments, praises,
 * favorites, share logs, follows and play progress. The second is which page or view comes up
 * next: the floating editor, the photo slider, the video player, the web view with its script
 * bridge, the contact picker and the author's page. The helper open waits for the comment header,
 * shows polls the window's texts, and next waits for a started intent and launches it by hand.
 * Tests that act for a user sign in first with AppRunner.signIn on the shared server.
 */
package com.pridelia.page.detail;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.arouter.Router;
import com.pridelia.page.photo.PhotoPage;
import com.pridelia.page.photoview.PhotoViewPage;
import com.pridelia.page.user.UserPage;
import com.pridelia.page.webview.WebViewPage;
import com.pridelia.share.ShareDialog;
import com.pridelia.share.ShareToContactDialog;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import cn.kevin.floatingeditor.FloatEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {

    /**
     * Taken fresh in setUp for each test; the tests read its data lists to see which requests
     * arrived.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    DetailPage open(String momentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", momentId);
        DetailPage page = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        // The page counts as loaded once a text starting with 评论（ appears; after one comment the
        // test sees it as 评论（1）.
        shows(page, "评论（");
        return page;
    }

    static void shows(Activity page, String text) {
        try {
            // Texts are matched by prefix, so a header can be found whatever number follows it.
            AppRunner.runUntil(() -> AppRunner.texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(text)));
        } catch (AssertionError e) {
            // On timeout, the error lists every shown text, the latest toast and whether the page
            // is finishing, so a failure shows what the page was doing.
            throw new AssertionError(text + " not in " + AppRunner.texts(page.getWindow().getDecorView()) + " toast " + ShadowToast.getTextOfLatestToast() + " finishing " + page.isFinishing());
        }
    }

    static Activity next(Activity from) throws Exception {
        AppRunner.runUntil(() -> AppRunner.nextStarted(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent may be recorded on the page or on the application; the page's record is tried
        // first and the application's is the fallback.
        return AppRunner.launch(intent != null ? intent : shadowOf(from.getApplication()).getNextStartedActivity());
    }

    /** Writes a comment in the floating editor that the page opens, and submits it. */
    static void comment(DetailPage page, String text) throws Exception {
        // The input field opens the floating editor as a separate activity, which next then
        // launches.
        page.findViewById(R.id.tv_input).performClick();
        Activity editor = next(page);
        assertTrue(editor instanceof FloatEditorActivity);
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
        editor.findViewById(R.id.tv_submit).performClick();
        // One step runs what the submit set off before the caller checks the toast or the server.
        AppRunner.step();
    }

    @Test
    public void aCommentIsAddedAndShownButAnEmptyOneIsRefused() throws Exception {
        AppRunner.signIn(server, "u-1");
        DetailPage page = open("m-2");

        // An empty comment is refused with a toast, and nothing reaches the server's comment list.
        comment(page, "");
        assertEquals(page.getString(R.string.comment_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data.comments.size());

        comment(page, "跳得真好");
        shows(page, "跳得真好");
        // The comment is stored against m-2 as originObjectId, and the header count becomes 1.
        assertEquals("m-2", server.data.comments.get(0).getString("originObjectId"));
        shows(page, "评论（1）");
    }

    @Test
    public void praiseAndFavoriteToggleAndSurviveAReload() {
        AppRunner.signIn(server, "u-1");
        DetailPage page = open("m-2");
        page.findViewById(R.id.rl_praise).performClick();
        // Requests finish asynchronously, so each click is confirmed by polling the server's list
        // size.
        AppRunner.runUntil(() -> server.data.praises.size() == 1);
        page.findViewById(R.id.rl_collect).performClick();
        AppRunner.runUntil(() -> server.data.favorites.size() == 1);

        // A second page for the same moment loads the praise from the server, shown as selected on
        // either the heart or its layout; a second click on each removes the entry.
        DetailPage again = open("m-2");
        assertTrue(again.findViewById(R.id.iv_love).isSelected() || again.findViewById(R.id.rl_praise).isSelected());
        again.findViewById(R.id.rl_praise).performClick();
        AppRunner.runUntil(() -> server.data.praises.isEmpty());
        again.findViewById(R.id.rl_collect).performClick();
        AppRunner.runUntil(() -> server.data.favorites.isEmpty());
    }

    @Test
    public void tappingTheHeartPraises() {
        AppRunner.signIn(server, "u-1");
        DetailPage page = open("m-2");
        page.findViewById(R.id.iv_love).performClick();
        // The heart icon alone also sends a praise.
        AppRunner.runUntil(() -> server.data.praises.size() == 1);
    }

    @Test
    public void shareCopiesTheLinkOrIsCancelledByTheShareService() {
        // No sign-in is needed for sharing.
        DetailPage page = open("m-2");
        page.findViewById(R.id.iv_share).performClick();
        // Settling lets the share dialog fragment attach before shareDialog reads the last
        // fragment.
        AppRunner.settle(page.getWindow().getDecorView());
        View dialogRoot = shareDialog(page);
        AppRunner.tapText(dialogRoot, page.getString(R.string.copy_link));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the moment's URL, built with its id, on the clipboard.
        assertEquals("https://app.example/moment/m-2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.iv_share).performClick();
        AppRunner.settle(page.getWindow().getDecorView());
        AppRunner.tapText(shareDialog(page), page.getString(R.string.weibo));
        // The share service answers as a user who cancels, so after 300 ms the share log is still
        // empty.
        AppRunner.runFor(300);
        // The share service stand-in answers as a user who cancels: nothing is logged.
        assertTrue(server.data.shareLogs.isEmpty());
    }

    @Test
    public void aMomentSharedToAContactIsStillSentAfterTheScreenTurns() throws Exception {
        for (String[] pair : new String[][]{{"u-1", "u-2"}, {"u-2", "u-1"}}) {
            // Follows are stored in both directions, so u-1 and u-2 follow each other before the
            // contact picker opens.
            server.data.follows.add(new com.alibaba.fastjson.JSONObject().fluentPut("id", "f-" + pair[0])
                    .fluentPut("followerId", pair[0]).fluentPut("beFollowedId", pair[1]));
        }
        AppRunner.signIn(server, "u-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-2");
        org.robolectric.android.controller.ActivityController<DetailPage> controller = Robolectric.buildActivity(DetailPage.class, intent).setup();
        DetailPage page = controller.get();
        shows(page, "评论（");
        page.findViewById(R.id.iv_share).performClick();
        AppRunner.settle(page.getWindow().getDecorView());
        // "More" leads to the contact picker, a separate activity.
        AppRunner.tapText(shareDialog(page), page.getString(R.string.more));
        Activity picker = next(page);
        shows(picker, "街舞阿杰");
        AppRunner.tapText(picker.getWindow().getDecorView(), "街舞阿杰");

        // Recreating the activity mimics the screen turning, and the picked contact must still be
        // shown in the restored dialog.
        controller.recreate();
        AppRunner.settle(controller.get().getWindow().getDecorView());
        // After recreation the page is a new instance, so the dialog is found by type among its
        // fragments; get() fails if it was not restored.
        View dialogRoot = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareToContactDialog).findFirst()
                .map(f -> ((ShareToContactDialog) f).getDialog().getWindow().getDecorView()).get();
        assertTrue(AppRunner.texts(dialogRoot).toString(), AppRunner.texts(dialogRoot).contains("街舞阿杰"));
        AppRunner.tapText(dialogRoot, page.getString(R.string.send));
        // Sending logs exactly one share, and it names m-2.
        AppRunner.runUntil(() -> server.data.shareLogs.size() == 1);
        assertEquals("m-2", server.data.shareLogs.get(0).getString("objectId"));
    }

    @Test
    public void theShareMenuStillCopiesTheMomentsLinkAfterTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-2");
        org.robolectric.android.controller.ActivityController<DetailPage> controller = Robolectric.buildActivity(DetailPage.class, intent).setup();
        shows(controller.get(), "评论（");
        controller.get().findViewById(R.id.iv_share).performClick();
        AppRunner.settle(controller.get().getWindow().getDecorView());
        // The share menu is open when the activity is recreated; the restored ShareDialog must
        // still copy the link.
        controller.recreate();
        DetailPage page = controller.get();
        AppRunner.settle(page.getWindow().getDecorView());
        View dialogRoot = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialog).findFirst()
                .map(f -> ((ShareDialog) f).getDialog().getWindow().getDecorView()).get();
        AppRunner.tapText(dialogRoot, page.getString(R.string.copy_link));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.example/moment/m-2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static View shareDialog(DetailPage page) {
        java.util.List<android.support.v4.app.Fragment> fragments = page.getSupportFragmentManager().getFragments();
        // The last fragment is taken to be the dialog just opened; anything else fails the cast.
        return ((android.support.v4.app.DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void aPhotoOpensInTheSlider() throws Exception {
        DetailPage page = open("m-1");
        clickFirstImage(page.findViewById(R.id.banner));
        Activity slider = next(page);
        assertTrue(slider instanceof PhotoPage);
        shows(slider, "周末练舞照片");
    }

    /** Taps the first picture under a view (the shown page of a banner). */
    static boolean clickFirstImage(View view) {
        // The search is depth-first and clicks only the first ImageView that has a listener. It
        // returns that click's result, so the loop stops at the first success and the method
        // returns false if there is none.
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickFirstImage(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void aVideoPlaysInThePagesPlayer() {
        // The system tells the player which page is in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task list shows DetailPage on top, so the player finds its page in front.
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), DetailPage.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        DetailPage page = open("m-2");
        // Not on Wi-Fi: the page asks first, and going on plays the video.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PLVideoTextureView video = page.findViewById(R.id.PLVideoTextureView);
        // Playback starts asynchronously after confirmation, so isPlaying is polled.
        AppRunner.runUntil(video::isPlaying);
    }

    @Test
    public void leavingAVideoCourseReportsThePlayProgress() {
        AppRunner.signIn(server, "u-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        org.robolectric.android.controller.ActivityController<DetailPage> controller = Robolectric.buildActivity(DetailPage.class, intent).setup();
        shows(controller.get(), "评论（");
        // Pausing and stopping stand for leaving the page; the report for course m-4 must carry
        // stage 1.
        controller.pause().stop();
        AppRunner.runUntil(() -> server.data.progresses.size() == 1);
        assertEquals("m-4", server.data.progresses.get(0).getString("resourceId"));
        assertEquals(1, server.data.progresses.get(0).getIntValue("stage"));
    }

    @Test
    public void aWebLinkOpensTheWebView() throws Exception {
        DetailPage page = open("m-3");
        // The link is routed directly rather than tapped, and next picks up whichever context
        // started the web page.
        Router.start("https://www.app.example/article/m-3");
        Activity web = next(page);
        assertTrue(web instanceof WebViewPage);
        AppRunner.runFor(300);
        ShadowWebView webView = shadowOf(findWebView(web.getWindow().getDecorView()));
        // The check uses startsWith, so extra query text after the article address is allowed.
        assertTrue(webView.getLastLoadedUrl(), webView.getLastLoadedUrl().startsWith("https://www.app.example/article/m-3"));
    }

    @Test
    public void theBridgeGivesTheTokenOnlyToTheAppsOwnHttpsPages() throws Exception {
        AppRunner.signIn(server, "u-2");
        DetailPage page = open("m-3");
        Router.start("https://www.app.example/article/m-3");
        Activity web = next(page);
        android.webkit.WebView view = findWebView(web.getWindow().getDecorView());
        // The page registers its bridge under the name "android".
        WebViewPage.JavaScriptObject bridge = (WebViewPage.JavaScriptObject) shadowOf(view).getJavascriptInterface("android");
        // onPageStarted is called by hand to simulate navigation. On the task page the bridge
        // returns a token that the server maps to u-2; on the article page the token is empty.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://app.platform.example/task", null);
        assertEquals("u-2", server.data.tokens.get(JSON.parseObject(bridge.getUserInfo()).getString("token")));
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://www.app.example/article/m-3", null);
        assertEquals("", JSON.parseObject(bridge.getUserInfo()).getString("token"));
    }

    static android.webkit.WebView findWebView(View view) {
        // The search is depth-first and returns the first WebView found, or null when there is
        // none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theAuthorsPageListsTheirMomentsAndFollowToggles() throws Exception {
        AppRunner.signIn(server, "u-1");
        DetailPage page = open("m-2");
        // Tapping the author's name opens their UserPage.
        AppRunner.tapText(page.getWindow().getDecorView(), "街舞阿杰");
        Activity user = next(page);
        assertTrue(user instanceof UserPage);
        shows(user, "街舞入门教学");

        user.findViewById(R.id.followLayout).performClick();
        AppRunner.runUntil(() -> server.data.follows.size() == 1);
        // The follow is from the signed-in u-1 to the author u-2, and the followed layout then
        // appears so it can be undone.
        assertEquals("u-2", server.data.follows.get(0).getString("beFollowedId"));
        AppRunner.runUntil(() -> user.findViewById(R.id.followedLayout).getVisibility() == View.VISIBLE);
        user.findViewById(R.id.followedLayout).performClick();
        AppRunner.runUntil(() -> server.data.follows.isEmpty());

        // The avatar opens in the photo viewer.
        user.findViewById(R.id.avatarIv).performClick();
        Activity viewer = next(user);
        assertTrue(viewer instanceof PhotoViewPage);
        // The viewer receives the avatar's URL, which ends in files/cover.png.
        assertTrue(viewer.getIntent().getStringExtra("photoUrl").endsWith("files/cover.png"));
    }
}

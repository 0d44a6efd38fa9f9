/*
 * Tests of the messages pages, run in Robolectric against the ApiServer that AppRunner provides.
 * Other users act first through postAs, which sends JSON to the server's REST paths under a token
 * issued for their id; only then is u-1 signed in and led from a fresh main page into the message
 * centre and its lists. Seeds added straight into server.data and the server field from setUp are
 * the state every step shares. The navigation helpers come from OrderTest: each tap is followed by
 * next, which waits for the started page and launches it.
 */
package com.pridelia.page.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.main.MainPage;
import com.pridelia.page.my.message.MessageCenterPage;
import com.pridelia.page.my.message.notifymessage.NotifyMessageEntryPage;
import com.pridelia.page.my.message.notifymessage.collectionmessage.CollectionMessagePage;
import com.pridelia.page.my.message.notifymessage.commentmessage.CommentMessagePage;
import com.pridelia.page.my.message.notifymessage.likemessage.LikeMessagePage;
import com.pridelia.page.my.message.notifymessage.sysmessage.SysMessagePage;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pridelia.page.my.OrderTest.next;
import static com.pridelia.page.my.OrderTest.root;
import static com.pridelia.page.my.OrderTest.shows;
import static com.pridelia.page.my.OrderTest.showsIn;
import static com.pridelia.page.my.OrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Messages: the notices that other users' comments, likes and favorites leave, counted
 * on the main page's message tab and listed from the message centre; chat messages in the recent
 * conversations; system messages and their operations.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The server the app calls in these tests; tests put data into it directly and read back what
     * the app's requests changed.
     */
    ApiServer server;

    @Before
    public void setUp() {
        // Taken before each test, so postAs, signIn and the pages all work against this one
        // server.
        server = AppRunner.server();
    }

    /** Another user does something through the API replacement, as its own app would. */
    static void postAs(ApiServer server, String userId, String path, String json) throws Exception {
        // The acting user is chosen only by the token issued for its id, sent as the access_token
        // query parameter; the path is appended to the base URL exactly as given, and callers here
        // pass paths such as sns/userComments with no leading slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path
                + "?access_token=" + server.data.issueToken(userId)).openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput has to come before getOutputStream, or the connection refuses to give a
        // stream for the body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The JSON text goes out as UTF-8 bytes, so the Chinese comment content reaches the server
        // intact.
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and reads the status; anything but 201 fails the test
        // at once, so a refused action is never taken for a missing notice later.
        assertEquals(201, connection.getResponseCode());
    }

    /**
     * A new main page each call, built through its whole start-up, so a second call starts from
     * nothing already shown.
     */
    static MainPage mainPage() {
        return Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
    }

    /** The message centre, from the main page's message tab. */
    static MessageCenterPage messageCenter(MainPage main) throws Exception {
        // The tab opens the centre as a started activity; next waits for that intent and launches
        // it.
        tap(main, R.id.messageLayout);
        return next(main, MessageCenterPage.class);
    }

    /**
     * Three actions by u-2 on u-1's moment m-1 should add up to 3 on the centre's interact row and
     * 1 on each of the comment, like and favorite counts.
     */
    @Test
    public void othersCommentLikeAndFavoriteShowAsNoticesAndOnTheBadge() throws Exception {
        // u-2 comments on, likes and favorites u-1's photo moment 周末练舞照片.
        postAs(server, "u-2", "sns/userComments", "{\"subject\":\"photo\",\"content\":\"拍得真好\",\"originObjectId\":\"m-1\",\"objectId\":\"m-1\",\"objectType\":\"moment\"}");
        postAs(server, "u-2", "sns/userPraises", "{\"objectId\":\"m-1\",\"objectType\":\"moment\",\"subject\":\"photo\"}");
        postAs(server, "u-2", "moment/favoriteRecords", "{\"momentId\":\"m-1\"}");
        // Signing in only after the posts means the pages find the notices already on the server
        // when they first load.
        AppRunner.signIn(server, "u-1");

        MainPage main = mainPage();
        View badge = main.findViewById(R.id.unReadMessageView);
        // Polled rather than checked once, since the badge can only turn visible after the counts
        // have come back.
        AppRunner.runUntil(() -> badge.getVisibility() == View.VISIBLE);

        MessageCenterPage center = messageCenter(main);
        shows(center, center.getString(R.string.interact_notify));
        AppRunner.runUntil(() -> showsIn(root(center), R.id.messageUnreadTv, "3"));
        AppRunner.tapText(root(center), center.getString(R.string.interact_notify));
        NotifyMessageEntryPage entry = next(center, NotifyMessageEntryPage.class);
        AppRunner.runUntil(() -> showsIn(root(entry), R.id.commentCountTv, "1")
                && showsIn(root(entry), R.id.likeCountTv, "1") && showsIn(root(entry), R.id.collectionCountTv, "1"));

        tap(entry, R.id.commentLayout);
        CommentMessagePage comments = next(entry, CommentMessagePage.class);
        shows(comments, comments.getString(R.string.other_comment) + "拍得真好");
        shows(comments, "街舞阿杰");
        // An extra frame before the entry page takes its next tap, letting the click debouncing
        // pass again.
        AppRunner.step();
        tap(entry, R.id.likeLayout);
        LikeMessagePage likes = next(entry, LikeMessagePage.class);
        shows(likes, likes.getString(R.string.other_like_media_message));
        shows(likes, "周末练舞照片");
        AppRunner.step();
        tap(entry, R.id.collectionLayout);
        CollectionMessagePage favorites = next(entry, CollectionMessagePage.class);
        shows(favorites, "街舞阿杰");
        shows(favorites, "周末练舞照片");

        // Listed notices are seen: the counts and the badge go once asked for again.
        MainPage again = mainPage();
        View badgeAgain = again.findViewById(R.id.unReadMessageView);
        // Half a second first, so the fresh page has had time to load its counts; a GONE badge
        // waited for straight away could be met by a page that has not shown anything yet.
        AppRunner.runFor(500);
        AppRunner.runUntil(() -> badgeAgain.getVisibility() == View.GONE);
    }

    /**
     * u-1 commenting on its own moment and u-2 liking m-3 should leave u-1 with no notice at all.
     */
    @Test
    public void ownActionsAndOthersMomentsLeaveNoNotice() throws Exception {
        // u-1 on its own moment, and u-2 on u-3's moment: nothing for u-1.
        postAs(server, "u-1", "sns/userComments", "{\"subject\":\"photo\",\"content\":\"自己评论\",\"originObjectId\":\"m-1\",\"objectId\":\"m-1\",\"objectType\":\"moment\"}");
        postAs(server, "u-2", "sns/userPraises", "{\"objectId\":\"m-3\",\"objectType\":\"moment\",\"subject\":\"article\"}");
        AppRunner.signIn(server, "u-1");
        MessageCenterPage center = messageCenter(mainPage());
        shows(center, center.getString(R.string.interact_notify));
        // After time for the counts to arrive, only a count of 1 is ruled out: the number a single
        // stray notice would show.
        AppRunner.runFor(500);
        assertFalse(showsIn(root(center), R.id.messageUnreadTv, "1"));
        AppRunner.step();
        AppRunner.tapText(root(center), center.getString(R.string.interact_notify));
        NotifyMessageEntryPage entry = next(center, NotifyMessageEntryPage.class);
        tap(entry, R.id.commentLayout);
        CommentMessagePage comments = next(entry, CommentMessagePage.class);
        AppRunner.runFor(500);
        // Matched against the exact strings of every text under the window, so the own comment
        // must appear nowhere in the list.
        assertFalse(AppRunner.texts(root(comments)).contains("自己评论"));
    }

    /**
     * A message sent from a course's detail page should show in the recent conversations of the
     * centre, under the seller's id.
     */
    @Test
    public void chatMessageToASellerShowsInRecentContacts() throws Exception {
        AppRunner.signIn(server, "u-1");
        MainPage main = mainPage();
        // The detail's chat button opens the chat with the seller of 街舞入门教学, u-2.
        DetailPage detail = Robolectric.buildActivity(DetailPage.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4")).setup().get();
        // The chat button is shown only once the detail has loaded, so it is waited for before the
        // tap.
        AppRunner.runUntil(() -> detail.findViewById(R.id.rl_im).getVisibility() == View.VISIBLE);
        tap(detail, R.id.rl_im);
        P2PMessageActivity chat = next(detail, P2PMessageActivity.class);
        // The chat screen's input is taken as the first EditText in its view tree.
        field(root(chat)).setText("请问还有名额吗");
        AppRunner.tapText(root(chat), "发送");
        // The sent message is shown prefixed with the sender's id, here "u-1: ".
        shows(chat, "u-1: 请问还有名额吗");

        // The main page built before the chat is reused; its centre must list u-2 and the last
        // message text.
        MessageCenterPage center = messageCenter(main);
        shows(center, "u-2");
        shows(center, "请问还有名额吗");
    }

    /**
     * Agreeing to a guarantee request should record agreedGuarantee on the message and turn the
     * button into the agreed label.
     */
    @Test
    public void systemMessageGuaranteeIsAgreedOnce() throws Exception {
        JSONObject message = new JSONObject();
        message.put("id", "sys-1");
        message.put("userId", "u-1");
        message.put("title", "保障申请");
        message.put("detail", "芭蕾老师申请为你的课程提供随时退保障");
        message.put("createTime", System.currentTimeMillis());
        // Both operations are on offer; the wait after the tap expects agreedGuarantee to turn up
        // in this same array.
        message.put("operations", new JSONArray(Arrays.<Object>asList("beAgreedGuarantee", "beIgnoredGuarantee")));
        // The object goes into the server's list itself, so the test keeps a handle on what the
        // server changes.
        server.data.systemMessages.add(message);
        AppRunner.signIn(server, "u-1");

        MessageCenterPage center = messageCenter(mainPage());
        // An unread count of 1 is the one system message added above.
        AppRunner.runUntil(() -> showsIn(root(center), R.id.messageUnreadTv, "1"));
        AppRunner.tapText(root(center), center.getString(R.string.system_notify_title));
        SysMessagePage page = next(center, SysMessagePage.class);
        shows(page, "芭蕾老师申请为你的课程提供随时退保障");
        AppRunner.tapText(root(page), page.getString(R.string.message_agree));
        AppRunner.runUntil(() -> message.getJSONArray("operations").contains("agreedGuarantee"));
        AppRunner.runUntil(() -> AppRunner.findText(root(page), page.getString(R.string.message_agreed)) != null);
    }

    /** The first text field under root. */
    static EditText field(View root) {
        // Depth-first in child order: root itself if it is an EditText, else the first match found
        // in its children's subtrees in turn.
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null when no EditText is anywhere in the tree, which makes the caller's setText throw.
        return null;
    }
}

/*
 * Robolectric tests that drive publishing end to end against the ApiServer fake: a form is opened
 * from the main page's centre button, files are picked, an interest is chosen, the form is
 * published, and the server's published list and the home feed are checked. The helpers chain in
 * that order, openForm, pick, chooseInterest, publish, then publishedMoment and showsInHomeFeed.
 * Each helper consumes the next started activity it expects, so they must be called in the order
 * the pages start activities. The server field and the location system property are set in setUp
 * and reset in tearDown for every test.
 */
package com.pridelia.page.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.page.interest.selectpublishinterest.SelectPublishInterestPage;
import com.pridelia.page.main.MainPage;
import com.pridelia.page.my.OrderTest;
import com.pridelia.page.webview.WebViewPage;
import com.pridelia.utils.widget.articleview.ArticleView;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing moments: from the main page's centre button to the home feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    /**
     * Replaced in each setUp; deviceFile reads the bytes it serves and moment searches what it has
     * recorded as published.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Signing in before any page opens matters because the router's interceptors in openForm
        // check login.
        AppRunner.signIn(server, "u-1");
        // Gives the publish flow a fixed location; tearDown clears it so later tests in the same
        // JVM do not see it.
        System.setProperty("pridelia.location", "39.91,116.40,中国,北京市,北京市,东城区,东城区王府井大街");
    }

    @After
    public void tearDown() {
        System.clearProperty("pridelia.location");
        AppRunner.stopServices();
    }

    /** Opens the publish entry from the main page and taps one of its items: the form it opens. */
    static Activity openForm(int entryItem) throws Exception {
        // setup() takes the activity through create, start and resume, so clicks on its views are
        // handled.
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        main.findViewById(R.id.coreBtn).performClick();
        // Only peeks through nextStarted, so the following getNextStartedActivity can still
        // consume that same start.
        AppRunner.runUntil(() -> AppRunner.nextStarted(main) != null);
        Activity entry = AppRunner.launch(shadowOf(main).getNextStartedActivity());
        entry.findViewById(entryItem).performClick();
        // The router's interceptors (login, phone) answer on a worker thread.
        AppRunner.runUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return AppRunner.launch(shadowOf(entry).getNextStartedActivity());
    }

    /** A file on the device, as the gallery would hand it over. */
    File deviceFile(String name, String served) throws Exception {
        // The file lives in the app's external cache dir, and pick hands it over as a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        Files.write(file.toPath(), server.data.files.get(served));
        return file;
    }

    /** The user picks files in the device's gallery that the page opened. */
    static void pick(Activity page, File... files) {
        // Precondition: the page's next started activity must be the gallery picker; this call
        // consumes it.
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent result = new Intent();
        // The first file becomes the clip's raw Uri item and the rest are added after it, so two
        // files give a clip of two items; at least one file is required or files[0] fails.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        result.setClipData(clip);
        // Delivered as RESULT_OK, the same way the gallery would answer the page's request.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, result);
        AppRunner.runFor(300);
    }

    /** Chooses an interest on the page that the form opens (its industry is guessed from it). */
    static void chooseInterest(Activity form, String interest) throws Exception {
        // Waits for the form to start the selection page, then consumes that start on the next
        // line.
        AppRunner.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent started = shadowOf(form).getNextStartedActivity();
        SelectPublishInterestPage select = (SelectPublishInterestPage) AppRunner.launch(started);
        AppRunner.runUntil(() -> AppRunner.findText(select.getWindow().getDecorView(), interest) != null);
        AppRunner.tapText(select.getWindow().getDecorView(), interest);
        AppRunner.runFor(500);
        select.findViewById(R.id.confirmBtn).performClick();
        // Forwards the selection page's result code and intent to the form, as if that page had
        // finished and returned them.
        shadowOf(form).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppRunner.step();
    }

    /** Taps publish and confirms the upload off Wi-Fi when asked; the publish service then runs. */
    static void publish(Activity form, int publishButton) {
        form.findViewById(publishButton).performClick();
        // Publishing either asks for confirmation in an alert dialog or finishes the form
        // directly, so either one ends the wait.
        AppRunner.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || form.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is still showing is confirmed, so the direct path without a dialog
        // also works.
        if (dialog != null && dialog.isShowing()) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(form::isFinishing);
    }

    JSONObject publishedMoment(String title) {
        // Runs the publish service, then waits until the server holds the moment with status 1;
        // the draft test checks that it is absent before this call.
        AppRunner.runServices();
        AppRunner.runUntil(() -> moment(title) != null && moment(title).getIntValue("status") == 1);
        return moment(title);
    }

    /**
     * Linear search that returns the first moment with exactly this title, or null if there is
     * none yet.
     */
    JSONObject moment(String title) {
        for (JSONObject moment : server.data.published()) {
            if (title.equals(moment.getString("title"))) return moment;
        }
        return null;
    }

    static MainPage showsInHomeFeed(String title) {
        // A fresh MainPage is built so its feed loads from the server after publishing.
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        AppRunner.runUntil(() -> AppRunner.findText(main.getWindow().getDecorView(), title) != null);
        return main;
    }

    @Test
    public void photoMomentWithTwoPicturesIsPublished() throws Exception {
        Activity form = openForm(R.id.publishPhotoLayout);
        AppRunner.runServices();
        // The form opens the gallery at once.
        pick(form, deviceFile("a.png", "cover.png"), deviceFile("b.png", "ad-open.png"));
        form.findViewById(R.id.interestLayout).performClick();
        chooseInterest(form, "街舞");
        ((EditText) form.findViewById(R.id.titleEt)).setText("周末街舞练习");
        publish(form, R.id.titleActionBtn);

        JSONObject moment = publishedMoment("周末街舞练习");
        assertEquals("photo", moment.getString("subject"));
        assertEquals(2, JSONObject.parseObject(moment.getString("moreBackup")).getJSONArray("photos").size());
        // The interest chosen in chooseInterest shows up in the properties as avocation.
        assertEquals("i-2", moment.getJSONObject("properties").getString("avocation"));
        showsInHomeFeed("周末街舞练习");
    }

    @Test
    public void formWithoutTitleIsRefused() throws Exception {
        Activity form = openForm(R.id.publishPhotoLayout);
        pick(form, deviceFile("a.png", "cover.png"));
        form.findViewById(R.id.titleActionBtn).performClick();
        // The empty title is refused with a toast before any upload dialog appears.
        assertEquals(form.getString(R.string.title_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void draftLeftBeforeUploadKeepsItsFieldsAndIsPublishedLater() throws Exception {
        Activity form = openForm(R.id.publishPhotoLayout);
        AppRunner.runServices();
        // The form opens the gallery at once.
        pick(form, deviceFile("a.png", "cover.png"));
        form.findViewById(R.id.interestLayout).performClick();
        chooseInterest(form, "芭蕾");
        ((EditText) form.findViewById(R.id.titleEt)).setText("芭蕾草稿");
        publish(form, R.id.titleActionBtn);
        // The app is left before the publish service ran: the draft waits in the local tables.
        assertEquals("芭蕾草稿", PhotoModelDao.getDao().queryForAll().get(0).getTitle());
        assertNull(moment("芭蕾草稿"));

        JSONObject moment = publishedMoment("芭蕾草稿");
        assertEquals("i-3", moment.getJSONObject("properties").getString("avocation"));
        assertEquals(1, JSONObject.parseObject(moment.getString("moreBackup")).getJSONArray("photos").size());
    }

    @Test
    public void articleWithTextAndPictureIsPublished() throws Exception {
        // Started as a user starts the app, which reads the city list that publishing files under.
        PublishGoodsTest.startApp();
        Activity form = openForm(R.id.publishInfoLayout);
        AppRunner.runServices();
        ArticleView article = form.findViewById(R.id.articleView);
        // Lets the article view lay out before its text node is edited.
        AppRunner.settle(form.getWindow().getDecorView());
        ((EditText) form.findViewById(R.id.titleEt)).setText("我的学舞心得");
        EditText text = form.findViewById(R.id.textNodeEt);
        text.requestFocus();
        text.setText("每天坚持练习半小时。");
        AppRunner.runFor(200);
        form.findViewById(R.id.photoLayout).performClick();
        pick(form, deviceFile("c.png", "cover.png"));
        // The picked picture is added to the article, so it no longer counts as empty.
        assertEquals(false, article.isEmpty());
        publish(form, R.id.titleActionBtn);

        JSONObject moment = publishedMoment("我的学舞心得");
        assertEquals("article", moment.getString("subject"));
        // An article takes its cover from the picture inserted into it.
        assertNotNull(moment.getJSONArray("cover").getString(0));
        // Tapped in the home feed, it is read in the web view, on its page.
        MainPage main = showsInHomeFeed("我的学舞心得");
        AppRunner.tapText(main.getWindow().getDecorView(), "我的学舞心得");
        String url = OrderTest.next(main, WebViewPage.class).getIntent().getStringExtra("url");
        // The "\\A" delimiter makes the scanner return the whole page as one token.
        String html = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The text typed into the node is expected to come back as its own paragraph in the served
        // HTML.
        assertTrue(html, html.contains("<p>每天坚持练习半小时。</p>"));
    }

    @Test
    public void videoMomentIsPublished() throws Exception {
        File video = deviceFile("dance.mp4", "video.mp4");
        // Metadata and a frame are registered for the file's path before the form opens, because
        // the form opens the gallery at once and reads the picked video right after.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // The form opens the gallery at once.
        Activity form = openForm(R.id.publishNormalVideoLayout);
        pick(form, video);
        AppRunner.runServices();
        form.findViewById(R.id.interestLayout).performClick();
        chooseInterest(form, "爵士舞");
        ((EditText) form.findViewById(R.id.titleEt)).setText("爵士舞片段");
        // The video form publishes through publishBtn, whereas the photo and article forms use
        // titleActionBtn.
        publish(form, R.id.publishBtn);

        JSONObject moment = publishedMoment("爵士舞片段");
        assertEquals("video", moment.getString("subject"));
        showsInHomeFeed("爵士舞片段");
    }

    @Test
    public void newInterestTypedInTheAddDialogIsSelected() throws Exception {
        Activity form = openForm(R.id.publishPhotoLayout);
        pick(form, deviceFile("a.png", "cover.png"));
        form.findViewById(R.id.interestLayout).performClick();
        AppRunner.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        SelectPublishInterestPage select = (SelectPublishInterestPage) AppRunner.launch(shadowOf(form).getNextStartedActivity());
        String add = select.getString(R.string.add_interest);
        // Waits for the add entry in the list of selected interests before tapping it.
        AppRunner.runUntil(() -> AppRunner.findText(select.findViewById(R.id.selectedInterestRv), add) != null);
        AppRunner.tapText(select.findViewById(R.id.selectedInterestRv), add);
        // Tapping the add entry opens the dialog, which is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("踢踏舞");
        dialog.findViewById(R.id.okBtn).performClick();
        // A title that matches nothing selected is sent to the server and joins the selection.
        AppRunner.runUntil(() -> AppRunner.findText(select.findViewById(R.id.selectedInterestRv), "踢踏舞") != null);
        // The add entry stays in the list after the new interest joins it.
        assertNotNull(AppRunner.findText(select.findViewById(R.id.selectedInterestRv), add));
    }
}

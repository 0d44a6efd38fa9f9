package com.pridelia.page.publish;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.base.db.dao.LearnVideoModelDao;
import com.pridelia.page.launch.LaunchPage;
import com.pridelia.page.learn.LearnFilterPage;
import com.pridelia.page.my.OrderTest;
import com.pridelia.page.my.merchandisemanagement.MMPage;
import com.pridelia.page.my.merchandisemanagement.MerchandiseManagementPage;
import com.pridelia.page.my.merchandisemanagement.model.TabItem;
import com.alibaba.fastjson.JSONArray;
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
import java.util.List;

import static com.pridelia.page.publish.PublishMomentTest.chooseInterest;
import static com.pridelia.page.publish.PublishMomentTest.openForm;
import static com.pridelia.page.publish.PublishMomentTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Publishing goods: learn videos, major courses, training cards and classes, from the publish entry. */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsTest {

    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn(server, "u-1");
        System.setProperty("pridelia.location", "39.91,116.40,中国,北京市,北京市,东城区,东城区王府井大街");
    }

    @After
    public void tearDown() {
        System.clearProperty("pridelia.location");
        AppRunner.stopServices();
    }

    interface PageWork {
        void on(Activity page) throws Exception;
    }

    /** The page that a tap on the form opened (through the router, so waited for): the user works
     *  on it, and what it answers goes back to the form. */
    static void onPage(Activity form, PageWork work) throws Exception {
        AppRunner.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent started = shadowOf(form).getNextStartedActivity();
        Activity page = AppRunner.launch(started);
        work.on(page);
        AppRunner.runUntil(page::isFinishing);
        shadowOf(form).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppRunner.step();
    }

    /** The pages that publishing went on to (the merchandise management) are left unopened. */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppRunner.step();
        }
    }

    /** The app started from its launch page, as a user starts it: that reads the city list. */
    static void startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchPage launch = Robolectric.buildActivity(LaunchPage.class).setup().get();
        AppRunner.runUntil(() -> AppRunner.nextStarted(launch) != null);
        forgetStarted();
    }

    /** Taps a view of the page; the next tap on a bound view waits for its debouncing to end. */
    static void tap(Activity page, int id) {
        page.findViewById(id).performClick();
        AppRunner.step();
    }

    /** Types into a numeric field, which keeps its value when the focus leaves it. */
    static void type(Activity form, int field, String text) {
        EditText editText = form.findViewById(field);
        editText.requestFocus();
        editText.setText(text);
        form.findViewById(R.id.containerLayout).requestFocus();
        AppRunner.step();
    }

    /** The screen of the topmost dialog showing the text, or null. */
    static View dialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && AppRunner.findText(root, text) != null) return root;
        }
        return null;
    }

    /** Taps a text in a dialog (a bottom sheet, a picker) once it shows. */
    static void tapInDialog(String text) {
        AppRunner.runUntil(() -> dialogWith(text) != null);
        AppRunner.tapText(dialogWith(text), text);
    }

    /** Picks a date with the form's date picker: the one it offers first. */
    static void pickDate(Activity form, int dateRow) {
        tap(form, dateRow);
        tapInDialog(form.getString(R.string.finish));
    }

    /** Confirms uploading off Wi-Fi when asked, before the page goes on (opens a page or finishes). */
    static void confirmOffWifi(Activity page) {
        AppRunner.runUntil(() -> showing(ShadowAlertDialog.getLatestAlertDialog()) || AppRunner.nextStarted(page) != null || page.isFinishing());
        if (showing(ShadowAlertDialog.getLatestAlertDialog())) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /** The guarantee page: "随时退" chosen, then on to publishing. */
    static void guarantee(Activity page) {
        AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), "随时退") != null);
        AppRunner.tapText(page.getWindow().getDecorView(), "随时退");
        tap(page, R.id.titleActionBtn);
    }

    /** A file on the device, as the gallery would hand it over. */
    File deviceFile(String name, String served) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        Files.write(file.toPath(), server.data.files.get(served));
        return file;
    }

    /** A video on the device, with the length and first frame that the app reads from it. */
    File video(String name) throws Exception {
        File video = deviceFile(name, "video.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        return video;
    }

    void describeAndPublish(Activity form) throws Exception {
        describeAndPublish(form, description -> { });
    }

    /** A course's next page: the description, where a picked picture becomes the default cover
     *  and the user writes what is given, then publish, the off-Wi-Fi question and the guarantee
     *  page. */
    void describeAndPublish(Activity form, PageWork writing) throws Exception {
        File cover = deviceFile("course.png", "cover.png");
        onPage(form, description -> {
            RecyclerView covers = description.findViewById(R.id.courseDescCoverRv);
            AppRunner.runUntil(() -> covers.getChildCount() == 1);
            covers.getChildAt(0).performClick();
            pick(description, cover);
            AppRunner.runUntil(() -> covers.getAdapter().getItemCount() == 2);
            writing.on(description);
            tap(description, R.id.titleActionBtn);
            tapInDialog(description.getString(R.string.publish));
            confirmOffWifi(description);
            onPage(description, PublishGoodsTest::guarantee);
        });
    }

    /** The learn video form filled in: lessons (titled), title, price, interest and course type. */
    Activity learnVideoForm(String title, File... lessons) throws Exception {
        Activity form = openForm(R.id.publishLearnVideoLayout);
        AppRunner.runServices();
        tap(form, R.id.splitVideoLayout);
        onPage(form, split -> {
            tap(split, R.id.addVideoBtn);
            pick(split, lessons);
            RecyclerView rows = split.findViewById(R.id.recyclerView);
            AppRunner.runUntil(() -> rows.getChildCount() == lessons.length);
            for (int i = 0; i < lessons.length; i++) {
                ((EditText) rows.getChildAt(i).findViewById(R.id.mediaTitleEt)).setText("第" + (i + 1) + "课");
            }
            tap(split, R.id.titleActionBtn);
        });
        ((EditText) form.findViewById(R.id.titleEt)).setText(title);
        tap(form, R.id.priceLayout);
        onPage(form, prices -> {
            shows(prices, "¥6");
            AppRunner.tapText(prices.getWindow().getDecorView(), "¥6");
        });
        tap(form, R.id.interestLayout);
        chooseInterest(form, "街舞");
        ((EditText) form.findViewById(R.id.courseTypeEt)).setText("入门");
        return form;
    }

    /** The moment of that title once the publish service has sent it with the given status. */
    JSONObject sent(String title, int status) {
        AppRunner.runServices();
        AppRunner.runUntil(() -> moment(title) != null && moment(title).getIntValue("status") == status);
        return moment(title);
    }

    JSONObject moment(String title) {
        for (JSONObject moment : server.data.moments) {
            if (title.equals(moment.getString("title"))) return moment;
        }
        return null;
    }

    static void shows(Activity page, String text) {
        AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), text) != null);
    }

    static void showsInLearnList(String subject, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnFilterPage.class).putExtra("subject", subject);
        shows(Robolectric.buildActivity(LearnFilterPage.class, intent).setup().get(), title);
    }

    /** The training card form filled in, the price only when given. */
    Activity trainingCardForm(String title, String price) throws Exception {
        Activity form = openForm(R.id.publishTraingCardLayout);
        ((EditText) form.findViewById(R.id.titleEt)).setText(title);
        tap(form, R.id.traingCardTypeLayout);
        tapInDialog(form.getString(R.string.time_card));
        tap(form, R.id.effectiveTypeLayout);
        tapInDialog(form.getString(R.string.traing_card_effective_immediate));
        type(form, R.id.validityEt, "365");
        if (price != null) type(form, R.id.priceEt, price);
        type(form, R.id.platformDividendEt, "10");
        return form;
    }

    @Test
    public void learnVideoWithTwoLessonsIsPublishedAndListed() throws Exception {
        Activity form = learnVideoForm("街舞进阶两课", video("a.mp4"), video("b.mp4"));
        tap(form, R.id.submitBtn);
        confirmOffWifi(form);
        onPage(form, PublishGoodsTest::guarantee);
        AppRunner.runUntil(form::isFinishing);

        JSONObject moment = sent("街舞进阶两课", 1);
        assertEquals("video_course", moment.getString("subject"));
        assertEquals(2, JSONObject.parseObject(moment.getString("moreBackup")).getJSONArray("videos").size());
        assertEquals(6, moment.getJSONObject("commodityBackup").getDoubleValue("price"), 0);
        showsInLearnList("video_course", "街舞进阶两课");
    }

    @Test
    public void aLearnVideoTakenDownShowsNotPublishedAtOnce() throws Exception {
        Activity form = learnVideoForm("街舞自录课", video("a.mp4"));
        tap(form, R.id.submitBtn);
        confirmOffWifi(form);
        onPage(form, PublishGoodsTest::guarantee);
        // Publishing goes on to the merchandise management, which lists the good from the app's
        // database until the service has sent it.
        takenDownShowsNotPublished(OrderTest.next(form, MMPage.class), "街舞自录课");
    }

    /** Once the row of the good with that title shows it published, takes it down from the row's
     *  menu: with no reload, the row itself then shows it not published. */
    void takenDownShowsNotPublished(Activity goods, String title) {
        AppRunner.runUntil(() -> {
            AppRunner.runServices();
            return goods.getString(R.string.published).equals(status(goods, title));
        });
        View row = AppRunner.findText(goods.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.moreBtn) == null) row = (View) row.getParent();
        row.findViewById(R.id.moreBtn).performClick();
        tapInDialog(goods.getString(R.string.cancel_publish));
        AppRunner.runUntil(() -> moment(title).getIntValue("status") == 4);
        AppRunner.settle(goods.getWindow().getDecorView());
        assertEquals(goods.getString(R.string.not_published), status(goods, title));
    }

    /** The status shown on the row of the good with that title. */
    static String status(Activity goods, String title) {
        View row = AppRunner.findText(goods.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.statusTv) == null) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.statusTv)).getText().toString();
    }

    @Test
    public void majorCourseIsPublishedAndListed() throws Exception {
        Activity form = openForm(R.id.publishMajorCourseLayout);
        AppRunner.runServices();
        ((EditText) form.findViewById(R.id.titleEt)).setText("街舞周末班");
        tap(form, R.id.interestLayout);
        chooseInterest(form, "街舞");
        tap(form, R.id.majorCourseTypeLayout);
        tapInDialog("系统课");
        type(form, R.id.classSizeEt, "20");
        tap(form, R.id.openClassConditionLayout);
        tapInDialog(form.getString(R.string.open_class_depend_on_open_date));
        pickDate(form, R.id.startClassDateLayout);
        pickDate(form, R.id.endClassDateLayout);
        type(form, R.id.priceEt, "1999");
        type(form, R.id.courseNumberEt, "12");
        type(form, R.id.singleClassDurationEt, "90");
        // The class location comes from the device's location.
        AppRunner.runUntil(() -> ((TextView) form.findViewById(R.id.classLocationTv)).getText().toString().contains("北京市"));
        tap(form, R.id.nextBtn);
        describeAndPublish(form);
        AppRunner.runUntil(form::isFinishing);

        JSONObject moment = sent("街舞周末班", 1);
        assertEquals("major_course", moment.getString("subject"));
        assertEquals(1999, moment.getJSONObject("commodityBackup").getDoubleValue("price"), 0);
        showsInLearnList("major_course", "街舞周末班");
    }

    @Test
    public void trainingCardIsPublished() throws Exception {
        Activity form = trainingCardForm("街舞年卡", "3999");
        AppRunner.runServices();
        tap(form, R.id.nextBtn);
        describeAndPublish(form);
        AppRunner.runUntil(form::isFinishing);

        assertEquals("training_card", sent("街舞年卡", 1).getString("subject"));
        // A major course can then be bound to it.
        forgetStarted();
        Activity course = openForm(R.id.publishMajorCourseLayout);
        tap(course, R.id.traingCardLayout);
        onPage(course, cards -> {
            shows(cards, "街舞年卡");
            tap(cards, R.id.titleActionBtn);
        });
    }

    /** The training class form filled in (the app started first, for its city list). */
    Activity trainingClassForm(String title) throws Exception {
        startApp();
        Activity form = openForm(R.id.publishTraingClassLayout);
        AppRunner.runServices();
        ((EditText) form.findViewById(R.id.titleEt)).setText(title);
        tap(form, R.id.interestLayout);
        onPage(form, interests -> {
            shows(interests, "少儿舞蹈");
            AppRunner.tapText(interests.getWindow().getDecorView(), "少儿舞蹈");
        });
        type(form, R.id.classSizeEt, "15");
        tap(form, R.id.openClassConditionLayout);
        tapInDialog(form.getString(R.string.open_class_depend_on_open_date));
        pickDate(form, R.id.startClassDateLayout);
        pickDate(form, R.id.endClassDateLayout);
        tap(form, R.id.classLocationLayout);
        onPage(form, cities -> {
            RecyclerView rows = cities.findViewById(R.id.mainRv);
            AppRunner.runUntil(() -> rows.getChildCount() > 1);
            // The first city under the first index letter.
            rows.getChildAt(1).performClick();
        });
        tap(form, R.id.suitableLearnAgeLayout);
        onPage(form, ages -> choose(ages, "成人"));
        tap(form, R.id.learnTargetLayout);
        onPage(form, targets -> choose(targets, "考级"));
        tap(form, R.id.suitableLearnPeopleLayout);
        onPage(form, people -> {
            shows(people, "零基础");
            AppRunner.tapText(people.getWindow().getDecorView(), "零基础");
        });
        type(form, R.id.priceEt, "2999");
        type(form, R.id.platformDividendEt, "10");
        type(form, R.id.courseNumberEt, "8");
        return form;
    }

    @Test
    public void trainingClassIsPublished() throws Exception {
        Activity form = trainingClassForm("少儿舞蹈集训班");
        tap(form, R.id.nextBtn);
        describeAndPublish(form);
        AppRunner.runUntil(form::isFinishing);

        assertEquals("training_course", sent("少儿舞蹈集训班", 1).getString("subject"));
        // A training card can then be bound to it.
        forgetStarted();
        Activity card = openForm(R.id.publishTraingCardLayout);
        tap(card, R.id.courseLayout);
        onPage(card, courses -> {
            shows(courses, "少儿舞蹈集训班");
            tap(courses, R.id.titleBackBtn);
        });
    }

    @Test
    public void aTrainingClassTakenDownShowsNotPublishedAtOnce() throws Exception {
        Activity form = trainingClassForm("少儿舞蹈周末班");
        tap(form, R.id.nextBtn);
        describeAndPublish(form);
        // Publishing goes on to the merchandise management, which passes the service's progress
        // on to its training class tab; that lists the class from the app's database until the
        // service has sent it.
        OrderTest.next(form, MMPage.class);
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MerchandiseManagementPage.class).putExtra("targetTab", TabItem.TAB_ID_TRAING_CLASS);
        Activity goods = Robolectric.buildActivity(MerchandiseManagementPage.class, tab).setup().get();
        shows(goods, "少儿舞蹈周末班");
        takenDownShowsNotPublished(goods, "少儿舞蹈周末班");
    }

    /** Ticks an option of a list page and confirms it. */
    static void choose(Activity page, String option) {
        shows(page, option);
        AppRunner.tapText(page.getWindow().getDecorView(), option);
        tap(page, R.id.titleActionBtn);
    }

    @Test
    public void emptyPriceIsRefused() throws Exception {
        Activity form = trainingCardForm("没有价格的卡", null);
        tap(form, R.id.nextBtn);

        assertEquals(form.getString(R.string.unfinish_form), ShadowToast.getTextOfLatestToast());
        AppRunner.runFor(500);
        assertNull(shadowOf(form).getNextStartedActivity());
        AppRunner.runServices();
        assertNull(moment("没有价格的卡"));
    }

    @Test
    public void draftReopenedKeepsItsFields() throws Exception {
        Activity form = learnVideoForm("街舞草稿课", video("c.mp4"));
        tap(form, R.id.saveBtn);
        confirmOffWifi(form);
        AppRunner.runUntil(form::isFinishing);
        // The draft waits in the local tables, then the publish service saves it unpublished.
        assertEquals("街舞草稿课", LearnVideoModelDao.getDao().queryForAll().get(0).getTitle());
        sent("街舞草稿课", 4);

        // The merchandise management page that the form went to reopens it for editing.
        Activity goods = AppRunner.launch(shadowOf(form).getNextStartedActivity());
        shows(goods, "街舞草稿课");
        goods.findViewById(R.id.moreBtn).performClick();
        tapInDialog(goods.getString(R.string.edit));
        AppRunner.runUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Activity reopened = AppRunner.launch(shadowOf(goods).getNextStartedActivity());
        AppRunner.settle(reopened.getWindow().getDecorView());

        assertEquals("街舞草稿课", ((EditText) reopened.findViewById(R.id.titleEt)).getText().toString());
        assertEquals("入门", ((EditText) reopened.findViewById(R.id.courseTypeEt)).getText().toString());
        assertEquals("街舞", ((TextView) reopened.findViewById(R.id.interestTv)).getText().toString());
        // The price comes back from the server as a number (6.0).
        assertEquals(6, Double.parseDouble(((TextView) reopened.findViewById(R.id.priceTv)).getText().toString().substring(1)), 0);
        assertEquals(reopened.getString(R.string.have_selected_videos_num, 1), ((TextView) reopened.findViewById(R.id.splitVideoTv)).getText().toString());
    }

    /** A course's description as publishing sends it: the pictures, with their captions. */
    static JSONObject picture(JSONObject moment) {
        JSONArray content = moment.getJSONObject("detailBackup").getJSONArray("content");
        for (int i = 0; i < content.size(); i++) {
            if (content.getJSONObject(i).getIntValue("type") == 2) return content.getJSONObject(i);
        }
        return null;
    }

    @Test
    public void captionOfAPictureIsKeptWhenTheCardIsEditedAndPublishedAgain() throws Exception {
        Activity form = trainingCardForm("街舞季卡", "999");
        AppRunner.runServices();
        tap(form, R.id.nextBtn);
        File picture = deviceFile("hall.png", "ad-open.png");
        // A picture in the description, with a caption under it.
        describeAndPublish(form, description -> {
            description.findViewById(R.id.textNodeEt).requestFocus();
            tap(description, R.id.photoLayout);
            pick(description, picture);
            tap(description, R.id.editIntroductionLabel);
            ((EditText) description.findViewById(R.id.introductionEt)).setText("练功房一角");
        });
        AppRunner.runUntil(form::isFinishing);
        JSONObject card = sent("街舞季卡", 1);
        assertEquals("练功房一角", picture(card).getString("title"));
        int version = card.getIntValue("version");

        // Edited from the training card tab of the merchandise management and published again:
        // the picture is online now.
        forgetStarted();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MerchandiseManagementPage.class).putExtra("targetTab", TabItem.TAB_ID_TRAING_CARD);
        Activity goods = Robolectric.buildActivity(MerchandiseManagementPage.class, tab).setup().get();
        shows(goods, "街舞季卡");
        View row = AppRunner.findText(goods.getWindow().getDecorView(), "街舞季卡");
        while (row.findViewById(R.id.moreBtn) == null) row = (View) row.getParent();
        row.findViewById(R.id.moreBtn).performClick();
        tapInDialog(goods.getString(R.string.edit));
        AppRunner.runUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Activity reopened = AppRunner.launch(shadowOf(goods).getNextStartedActivity());
        tap(reopened, R.id.nextBtn);
        onPage(reopened, description -> {
            tap(description, R.id.titleActionBtn);
            tapInDialog(description.getString(R.string.publish));
            confirmOffWifi(description);
            // The guarantee chosen before stays chosen.
            onPage(description, guarantees -> {
                shows(guarantees, "随时退");
                tap(guarantees, R.id.titleActionBtn);
            });
        });
        AppRunner.runServices();
        AppRunner.runUntil(() -> moment("街舞季卡").getIntValue("version") > version);

        assertEquals("练功房一角", picture(moment("街舞季卡")).getString("title"));
    }
}

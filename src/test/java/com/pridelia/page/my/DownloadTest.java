package com.pridelia.page.my;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.my.download.DownloadDetailPage;
import com.pridelia.page.my.download.MyDownloadPage;
import com.pridelia.page.my.order.myOrder.TestLocalMoviePage;
import com.pridelia.page.player.PlayerPage;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloads and local videos: a course's videos downloaded from its detail page and
 * played from the file, a video on the device's storage added and played, from the my tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        // u-2 made 街舞入门教学 (two videos): as its maker it has it, and may download it.
        AppRunner.signIn(server, "u-2");
    }

    @After
    public void tearDown() {
        AppRunner.stopServices();
    }

    /** Runs the app and its services until the condition holds. */
    static void runWithServices(java.util.function.BooleanSupplier condition) {
        AppRunner.runUntil(() -> {
            AppRunner.runServices();
            return condition.getAsBoolean();
        });
    }

    /** The first view of the type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The player the app opens next plays: its video file is there. */
    static PlayerPage plays(Activity from) throws Exception {
        // The system tells the player which page is in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), PlayerPage.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        PlayerPage player = OrderTest.next(from, PlayerPage.class);
        PLVideoTextureView video = find(OrderTest.root(player), PLVideoTextureView.class);
        AppRunner.runUntil(video::isPlaying);
        return player;
    }

    /** A video on the device's storage, as a camera leaves it. */
    static File videoOnStorage() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/练舞.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), Files.readAllBytes(new File("src/main/res/raw/welcome_video.mp4").toPath()));
        return video;
    }

    static List<DownloadModel> models() throws Exception {
        return DownloadModelDao.getDao().queryForAll();
    }

    /** The user downloads the course from its detail page, not on Wi-Fi: it asks first. */
    void downloadCourse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        DetailPage detail = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        OrderTest.shows(detail, "评论（0）");
        detail.findViewById(R.id.rl_download).performClick();
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runWithServices(() -> {
            try {
                return models().size() == 1 && models().get(0).getProgressStatus() == 7;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void courseVideosDownloadAndPlayFromTheFile() throws Exception {
        downloadCourse();
        MyDownloadPage page = OrderTest.fromMyTab(R.id.videoDownloadLayout, MyDownloadPage.class);
        OrderTest.shows(page, "街舞入门教学");
        AppRunner.tapText(OrderTest.root(page), "街舞入门教学");
        DownloadDetailPage detail = OrderTest.next(page, DownloadDetailPage.class);
        OrderTest.shows(detail, "街舞入门教学 2");
        AppRunner.tapText(OrderTest.root(detail), "街舞入门教学 1");
        plays(detail);

        // The file played is the one downloaded, with the server's bytes.
        List<DownloadFile> files = DownloadFileDao.getDao().queryForAll();
        assertEquals(2, files.size());
        for (DownloadFile file : files) {
            assertArrayEquals(server.data.files.get("video.mp4"), Files.readAllBytes(new File(file.getFileLocalUrl()).toPath()));
        }
    }

    @Test
    public void aCourseWhoseFilesWereClearedLeavesTheListWhenItsRowsAreDrawnAgain() throws Exception {
        downloadCourse();
        // Done downloading, the service stops (and has not yet started again when the tab is left).
        AppRunner.stopServices();
        MyDownloadPage page = OrderTest.fromMyTab(R.id.videoDownloadLayout, MyDownloadPage.class);
        OrderTest.shows(page, "街舞入门教学");
        // The user clears the downloaded files from storage, then opens the course: its page finds
        // them gone and marks the course deleted.
        for (DownloadFile file : DownloadFileDao.getDao().queryForAll()) {
            new File(file.getFileLocalUrl()).delete();
        }
        AppRunner.tapText(OrderTest.root(page), "街舞入门教学");
        OrderTest.next(page, DownloadDetailPage.class).finish();
        // Another tab: every tab leaves edit mode and draws its rows again.
        AppRunner.tapText(OrderTest.root(page), page.getString(R.string.video));
        AppRunner.tapText(OrderTest.root(page), page.getString(R.string.learn_video));
        AppRunner.runUntil(() -> AppRunner.findText(OrderTest.root(page), "街舞入门教学") == null);
    }

    @Test
    public void aCourseDownloadedOnceIsNotDownloadedAgain() throws Exception {
        downloadCourse();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        DetailPage detail = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        OrderTest.shows(detail, "评论（0）");
        detail.findViewById(R.id.rl_download).performClick();
        AppRunner.runFor(300);
        assertEquals(detail.getString(R.string.video_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals(1, models().size());
        assertEquals(2, DownloadFileDao.getDao().queryForAll().size());
    }

    @Test
    public void aCourseNotBoughtIsNotDownloaded() throws Exception {
        AppRunner.signIn(server, "u-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        DetailPage detail = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        OrderTest.shows(detail, "评论（0）");
        detail.findViewById(R.id.rl_download).performClick();
        AppRunner.runFor(300);
        assertEquals(detail.getString(R.string.pay_first), ShadowToast.getTextOfLatestToast());
        assertTrue(models().isEmpty());
    }

    @Test
    public void aVideoOnStorageIsAddedAndPlays() throws Exception {
        File video = videoOnStorage();

        MyDownloadPage page = OrderTest.fromMyTab(R.id.videoDownloadLayout, MyDownloadPage.class);
        AppRunner.tapText(OrderTest.root(page), page.getString(R.string.local_video));
        // Each tab has its own add button; the local videos' shows.
        View add = null;
        for (View view : OrderTest.root(page).getTouchables()) {
            if (view.getId() == R.id.addLocalVideoBtn && view.getVisibility() == View.VISIBLE) add = view;
        }
        add.performClick();
        AppRunner.step();
        Intent picker = OrderTest.popStarted(page);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        OrderTest.shows(page, "练舞");
        AppRunner.tapText(OrderTest.root(page), "练舞");
        plays(page);
        assertEquals(5, models().get(0).getModelType());
    }

    @Test
    public void theLocalVideoPageListsAVideoAddedFromStorageAndPlaysIt() throws Exception {
        File video = videoOnStorage();
        // TestLocalMoviePage hosts the local video page alone and hands it the picker's result.
        TestLocalMoviePage host = Robolectric.buildActivity(TestLocalMoviePage.class).setup().get();
        OrderTest.shows(host, host.getString(R.string.no_result));
        host.findViewById(R.id.btn_add).performClick();
        Intent picker = OrderTest.popStarted(host);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        OrderTest.shows(host, "练舞");
        AppRunner.tapText(OrderTest.root(host), "练舞");
        plays(host);
    }
}

/*
 * Checks LaunchPage's start with Robolectric. With the three permissions granted, it runs init,
 * writes the city file to the app's files dir and starts MainPage. With broken city data, it shows
 * a toast and finishes without starting anything. With refused permissions, it shows a
 * RequestPermissionDialog. One test takes the alarm that the start schedules and starts
 * UpdateCityService from that alarm's intent. It checks that the service fetches cities only when
 * the stored last-update time is older than CityUtil.UPDATE_CITY_INTERVAL_MS. File content is
 * polled through readQuietly, which treats a missing or unreadable file as empty text.
 */
package com.pridelia.page.launch;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.city.service.UpdateCityService;
import com.pridelia.city.util.CityUtil;
import com.pridelia.page.main.MainPage;
import com.pridelia.utils.PreferenceUtil;
import com.pridelia.utils.widget.RequestPermissionDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageTest {

    /**
     * The permissions the tests grant up front; the denied results array below has one entry for
     * each, in the same order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ApiServer server;
    /**
     * The Robolectric application, used to grant permissions, find the files dir and read strings.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = AppRunner.server();
    }

    @Test
    public void startRunsInitAndGoesToTheMainPage() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        final LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();

        // The wait ends on either outcome, a start or finishing, and the asserts that follow tell
        // the two apart.
        AppRunner.runUntil(() -> AppRunner.nextStarted(page) != null || page.isFinishing());

        assertEquals(MainPage.class.getName(), AppRunner.nextStarted(page).getComponent().getClassName());
        // The launch page is done once the main page is started, so back there leaves the app.
        assertTrue(page.isFinishing());
        // The city list was copied out of the assets and read.
        assertTrue(new File(app.getFilesDir(), CityUtil.CITY_FILE_NAME).exists());
        // A non-empty list shows the copied file was also parsed, not only written.
        assertFalse(CityUtil.getCityList().isEmpty());
    }

    @Test
    public void cityListIsReplacedByANewerOneFromTheServer() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        JSONObject city = new JSONObject();
        city.put("id", "999999");
        city.put("province", "测试");
        city.put("city", "新城");
        city.put("cityIndex", "X");
        city.put("pinyin", "xincheng");
        // A city with a new id is added to the server's list before the launch, so the launch's
        // fetch returns it.
        server.data.cities.add(city);
        Robolectric.buildActivity(LaunchPage.class).setup();
        File cityFile = new File(app.getFilesDir(), CityUtil.CITY_FILE_NAME);
        // Polls the file on disk until it holds the new id, which shows the fetched list was
        // written out.
        AppRunner.runUntil(() -> readQuietly(cityFile).contains("999999"));
        // Re-reads the file so getCityList reflects it; the new city is expected as the last
        // entry.
        CityUtil.populateCityList();
        assertEquals("新城", CityUtil.getCityList().get(CityUtil.getCityList().size() - 1).getCity());
    }

    @Test
    public void startInstallsTheCityAlarmWhoseServiceUpdatesOnlyAnOldList() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Checked just now: the start itself fetches nothing.
        PreferenceUtil.putLong(CityUtil.PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP, System.currentTimeMillis());
        // Because the stored time is current, any fetch here would come only from the alarm's
        // service run below.
        final LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();
        AppRunner.runUntil(() -> AppRunner.nextStarted(page) != null);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Keeps the saved intent of the scheduled alarm whose PendingIntent targets
        // UpdateCityService, so the service is started as that alarm would start it. get() throws
        // if no such alarm was scheduled.
        Intent intent = shadowOf(alarms).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent())
                .filter(saved -> saved.getComponent().getClassName().equals(UpdateCityService.class.getName()))
                .findFirst().get();

        JSONObject city = new JSONObject();
        city.put("id", "999999");
        city.put("province", "测试");
        city.put("city", "新城");
        // This city is added only after the launch, so it can reach the file only through the
        // service runs below.
        server.data.cities.add(city);
        File cityFile = new File(app.getFilesDir(), CityUtil.CITY_FILE_NAME);
        // Flags 0 and start id 1. The last update is still recent, so after a second of running,
        // the file must not have the new city.
        Robolectric.buildService(UpdateCityService.class, intent).create().startCommand(0, 1);
        AppRunner.runFor(1000);
        assertFalse(readQuietly(cityFile).contains("999999"));

        // One millisecond past the interval makes the stored update time count as old.
        PreferenceUtil.putLong(CityUtil.PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP,
                System.currentTimeMillis() - CityUtil.UPDATE_CITY_INTERVAL_MS - 1);
        // The second start, with start id 2, now finds the list old and fetches, so the poll waits
        // for the new id to appear.
        Robolectric.buildService(UpdateCityService.class, intent).create().startCommand(0, 2);
        AppRunner.runUntil(() -> readQuietly(cityFile).contains("999999"));
    }

    @Test
    public void brokenCityDataFailsInitWithAToastAndClosesThePage() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Writes the truncated JSON "[{" as the city file before the launch, so reading the city
        // list fails during init.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), CityUtil.CITY_FILE_NAME))) {
            out.write("[{".getBytes("UTF-8"));
        }
        final LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();

        AppRunner.runUntil(page::isFinishing);

        assertEquals(app.getString(R.string.app_init_failed), ShadowToast.getTextOfLatestToast());
        // Init failed, so no page is started after the launch page.
        assertEquals(null, AppRunner.nextStarted(page));
    }

    @Test
    public void refusedPermissionsShowADialogThatLeadsToSettingsOrCloses() {
        // No permissions are granted in this test, so the start requests them; the assert checks
        // that a request was made.
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();
        assertNotNull(shadowOf(page).getLastRequestedPermission());

        // Refused for good: the dialog asks to grant them in the settings, and OK opens them.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Request code 0 with all three denied. No rationale is set yet, so the page treats the
        // refusal as final.
        page.onRequestPermissionsResult(0, PERMISSIONS, denied);
        RequestPermissionDialog dialog = shownDialog(page);
        assertEquals(app.getString(R.string.grant_permission_in_setting), text(dialog, R.id.titleTv));
        assertTrue(text(dialog, R.id.contentTv).contains(app.getString(R.string.permission_camera)));
        dialog.getView().findViewById(R.id.okBtn).performClick();
        // Lets the click's work run, so the settings intent is queued before it is read.
        AppRunner.step();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Refused with a rationale to show: the dialog names the permissions; cancel closes.
        for (String permission : PERMISSIONS) {
            // With a rationale to show for each permission, the same denial now picks the
            // explaining dialog instead.
            shadowOf(page.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        page.onRequestPermissionsResult(0, PERMISSIONS, denied);
        dialog = shownDialog(page);
        assertEquals(app.getString(R.string.app_need_permission), text(dialog, R.id.titleTv));
        // Cancelling the dialog's Dialog directly takes the cancel path, and the page finishes.
        dialog.onCancel(dialog.getDialog());
        assertTrue(page.isFinishing());
    }

    /**
     * Returns the last fragment added after one step, so a pending fragment transaction has
     * committed. The cast fails if the last fragment is of another kind.
     */
    static RequestPermissionDialog shownDialog(LaunchPage page) {
        AppRunner.step();
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        return (RequestPermissionDialog) fragments.get(fragments.size() - 1);
    }

    static String text(RequestPermissionDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Any exception, such as the file not existing yet, gives "", so a poll keeps waiting rather
     * than failing.
     */
    static String readQuietly(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}

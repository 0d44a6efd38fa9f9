/*
 * Opens LearnFilterPage for the subject given in the intent and checks its course list against the
 * server's seeded courses. The tests cover: a confirmed filter narrows the list, a course shows
 * its class size less the paid seats, and a location found while the filter is open becomes the
 * filter's class location. Loads are awaited with AppRunner.runUntil on shown text or on
 * page.requestDataSucceed.
 */
package com.pridelia.page.learn;

import android.content.Intent;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.location.LocationService;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LearnFilterPageTest {

    @Test
    public void aConfirmedFilterListsOnlyTheMatchingCourses() {
        AppRunner.server();
        // The "subject" extra picks the list: video_course here, major_course in the other two
        // tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnFilterPage.class).putExtra("subject", "video_course");
        LearnFilterPage page = Robolectric.buildActivity(LearnFilterPage.class, intent).setup().get();
        // A ballet course showing means the first, unfiltered load has arrived.
        AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), "芭蕾基本功") != null);
        assertTrue(AppRunner.texts(page.getWindow().getDecorView()).contains("街舞入门教学"));

        // The filter opens once its options have come from the server.
        AppRunner.runUntil(() -> page.requestDataSucceed);
        page.findViewById(R.id.filterLayout).performClick();
        // Lets the opened filter lay out, so tapText can find and tap its options.
        AppRunner.settle(page.getWindow().getDecorView());
        AppRunner.tapText(page.getWindow().getDecorView(), "街舞");
        page.findViewById(R.id.confirmBtn).performClick();

        // The filtered load has arrived once the ballet course is gone; the street dance course
        // stays.
        AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), "芭蕾基本功") == null);
        assertTrue(AppRunner.texts(page.getWindow().getDecorView()).contains("街舞入门教学"));
    }

    @Test
    public void aCourseShowsItsClassSizeLessItsBoughtSeats() {
        // 爵士舞系统课 has 24 seats; one is bought and paid, one ordered and not paid.
        ApiServer server = AppRunner.server();
        // Order o-1 has status 3 and o-2 has status 0, each for one seat of m-6. The page is
        // expected to show 余23个名额, which is 24 less 1, so only the status 3 order counts against
        // the class size.
        server.data.orders.add(JSONObject.parseObject("{\"id\":\"o-1\",\"buyerId\":\"u-2\",\"momentId\":\"m-6\",\"status\":3,\"count\":1}"));
        server.data.orders.add(JSONObject.parseObject("{\"id\":\"o-2\",\"buyerId\":\"u-3\",\"momentId\":\"m-6\",\"status\":0,\"count\":1}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnFilterPage.class).putExtra("subject", "major_course");
        LearnFilterPage page = Robolectric.buildActivity(LearnFilterPage.class, intent).setup().get();
        AppRunner.runUntil(() -> AppRunner.findText(page.getWindow().getDecorView(), "爵士舞系统课") != null);
        assertTrue(AppRunner.texts(page.getWindow().getDecorView()).contains("余23个名额"));
    }

    @Test
    public void aLocationFoundWhileTheFilterIsOpenBecomesItsClassLocation() {
        AppRunner.server();
        // The location is given as comma-separated fields: latitude, longitude, country, province,
        // city, district and address. The finally block clears it so later tests in the same JVM
        // do not see it.
        System.setProperty("pridelia.location", "31.23,121.47,中国,上海市,上海市,黄浦区,黄浦区南京东路");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnFilterPage.class).putExtra("subject", "major_course");
            LearnFilterPage page = Robolectric.buildActivity(LearnFilterPage.class, intent).setup().get();
            // The filter only opens once its options have loaded, so this waits for that load
            // first.
            AppRunner.runUntil(() -> page.requestDataSucceed);
            page.findViewById(R.id.filterLayout).performClick();
            AppRunner.settle(page.getWindow().getDecorView());

            // The location is started only after the filter is open, so the found location arrives
            // while the filter is showing.
            LocationService.startLocation(page);
            // Runs the started location service, so its result is delivered.
            AppRunner.runServices();
            TextView classLocation = page.findViewById(R.id.classLocationTv);
            // The class location shows the short name 上海 rather than the property's 上海市.
            AppRunner.runUntil(() -> "上海".contentEquals(classLocation.getText()));
        } finally {
            System.clearProperty("pridelia.location");
        }
    }
}

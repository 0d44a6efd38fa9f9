/*
 * AdPageTest drives AdPage under Robolectric in three ways. In the first, MainPage is handed the
 * ad it should play, starts AdPage, and the welcome video closes the page by itself. The other two
 * use an image ad built inside the test from a small PNG file. Tapping that ad opens the linked
 * moment in DetailPage. Skipping it, or letting its count run out, closes the page without
 * starting anything.
 */
package com.pridelia.page.advertisement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.base.db.table.AdFile;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.page.advertisement.util.AdUtil;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.main.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdPageTest {

    @Before
    public void setUp() {
        // AppRunner.server() is called before each page is built, because the pages load what they
        // show from it.
        AppRunner.server();
    }

    @Test
    public void aNewInstallPlaysTheWelcomeVideoUntilItEnds() throws Exception {
        // The start hands the main page the ad to play; on a new install it is the welcome video.
        AdModel adModel = AdUtil.getShouldPlayAd();
        // The ad goes in as the "adModel" extra, the same key the launch helper below uses to open
        // AdPage directly.
        MainPage main = Robolectric.buildActivity(MainPage.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPage.class).putExtra("adModel", adModel)).setup().get();
        // MainPage starts the ad page by itself after setup, so the test waits until a started
        // intent is recorded.
        AppRunner.runUntil(() -> AppRunner.nextStarted(main) != null);
        Intent intent = AppRunner.nextStarted(main);
        assertEquals(AdPage.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records a started intent, so AdPage is brought up by hand from that
        // intent.
        AdPage page = (AdPage) AppRunner.launch(intent);
        assertEquals(View.VISIBLE, page.welcomeVideoPlayerContainer.getVisibility());
        assertEquals(View.GONE, page.imageAdContainer.getVisibility());
        // A single step is not enough to end the video: the page is still open after it, and
        // runUntil then waits for it to close itself.
        AppRunner.step();
        assertFalse(page.isFinishing());
        AppRunner.runUntil(page::isFinishing);
    }

    @Test
    public void aTapOnAnImageAdOpensItsMoment() throws Exception {
        AdPage page = launch(imageAd("m-1"));
        assertEquals(View.VISIBLE, page.imageAdContainer.getVisibility());
        // A fresh image ad shows a count of 3 on its skip button.
        assertEquals("跳过 3", page.skipAdBtn.getText().toString());

        // The tap finishes AdPage straight away, but the DetailPage start arrives later, so it is
        // polled.
        page.findViewById(R.id.clickLayout).performClick();
        assertTrue(page.isFinishing());
        AppRunner.runUntil(() -> AppRunner.nextStarted(page) != null);
        Intent detail = AppRunner.nextStarted(page);
        assertEquals(DetailPage.class.getName(), detail.getComponent().getClassName());
        // The moment id comes from the AdFile's linkMomentId, which is "m-1" here.
        assertEquals("m-1", detail.getStringExtra("momentId"));
    }

    @Test
    public void anImageAdCountsDownAndCanBeSkipped() throws Exception {
        AdPage page = launch(imageAd("m-1"));
        // Waiting for the count to drop from 3 to 2 shows that the countdown ticks while the page
        // stays open.
        AppRunner.runUntil(() -> "跳过 2".contentEquals(page.skipAdBtn.getText()));
        assertFalse(page.isFinishing());
        page.skipAdBtn.performClick();
        assertTrue(page.isFinishing());
        // After the skip, 300 ms are run so any delayed start would appear; none may.
        AppRunner.runFor(300);
        assertNull(AppRunner.nextStarted(page));

        // Left alone, it closes when the count is over.
        AdPage again = launch(imageAd("m-1"));
        AppRunner.runUntil(again::isFinishing);
        assertNull(AppRunner.nextStarted(again));
    }

    /**
     * Opens AdPage with the model directly, without going through MainPage.
     */
    static AdPage launch(AdModel adModel) throws Exception {
        return (AdPage) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), AdPage.class)
                .putExtra("adModel", adModel));
    }

    /** A downloaded image ad linking to a moment, its picture in a file as the download leaves it. */
    static AdModel imageAd(String momentId) throws Exception {
        // The file path is fixed, so each call rewrites the same "ad-image" file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad-image");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap compressed to PNG gives a real, decodable image file, as a finished
            // download would leave it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The model has one image-type AdFile, and its linkMomentId is what a tap opens.
        return AdModel.newBuilder()
                .id("ad-1")
                .adFileList(Arrays.asList(AdFile.newBuilder()
                        .id("file-1")
                        .fileType(AdUtil.AD_FILE_TYPE_IMAGE)
                        .fileLocalUrl(file.getPath())
                        .linkMomentId(momentId)
                        .build()))
                .build();
    }
}

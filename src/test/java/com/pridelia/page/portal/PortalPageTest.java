package com.pridelia.page.portal;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.pridelia.AppRunner;
import com.pridelia.page.user.UserPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pridelia:// link opened from outside the app: the system hands it to PortalPage,
 * the page the manifest names for that scheme, which opens the page the link names.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalPageTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.server();
    }

    @Test
    public void linkOpensTheUserPageItNames() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridelia://app.platform.example/mine/user_center?userId=u-2"));
        // The system picks the page by the manifest's intent filter.
        link.setComponent(app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        assertEquals(PortalPage.class.getName(), link.getComponent().getClassName());

        PortalPage portal = Robolectric.buildActivity(PortalPage.class, link).setup().get();
        Intent[] started = new Intent[1];
        AppRunner.runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(UserPage.class.getName(), started[0].getComponent().getClassName());
        assertEquals("u-2", started[0].getStringExtra("userId"));
        assertTrue(portal.isFinishing());
    }
}

/*
 * Robolectric tests for the splash screen's gate on READ_PHONE_STATE. With the permission granted
 * beforehand, StartActivity requests nothing, starts LauncherActivity and finishes, and that
 * launcher opens on the home page. Without the permission, the activity requests it and waits. The
 * test then delivers the answer through onRequestPermissionsResult itself, once granted and once
 * denied.
 */
package com.belravio.oxunniq.snagi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.belravio.oxunniq.snagi.activity.LauncherActivity;
import com.belravio.oxunniq.snagi.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    @Test
    public void startWithPermissionEndsInLauncherOnHomeTab() {
        // The grant is made on the application before the activity is built, so StartActivity
        // finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A null last request shows that no permission request was made.
        assertNull(shadowOf(start).getLastRequestedPermission());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("首页", LauncherActivityTest.title(LauncherActivityTest.shownPage(launcher)));
    }

    @Test
    public void withoutPermissionAsksThenOpensLauncherOrFinishes() {
        // Each answer gets a fresh StartActivity. Nothing grants the permission in this test, so
        // both runs take the request path.
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
            assertArrayEquals(new String[]{PHONE_STATE}, request.requestedPermissions);
            // The only activity started so far is the system's permission dialog.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
            assertFalse(start.isFinishing());

            // Passes back the request's own code and permission list, so the activity receives the
            // answer exactly as it would for its own request.
            start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            Intent next = shadowOf(start).getNextStartedActivity();
            if (answer == PackageManager.PERMISSION_GRANTED) {
                assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
            } else {
                // A denial starts no activity; the activity only finishes.
                assertNull(next);
            }
            assertTrue(start.isFinishing());
        }
    }
}

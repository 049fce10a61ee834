/*
 * Robolectric tests for the splash and school-code screens. On a first launch the splash asks for
 * storage permission, then opens the school-code screen. A returning launch sets the base URL
 * again and picks the next screen from the intent's "action" extra. A valid school code stores the
 * base URL and logo and opens login, while an empty or unknown code opens nothing.
 */
package com.tech.shs_khoor.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.util.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 first launch, J2 returning launch, J3 school code. */
public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchAsksStorageThenOpensSchoolCodeScreen() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Each entry in the results array is 0, which is PackageManager.PERMISSION_GRANTED, so the
        // request counts as granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        Intent next = waitForStarted(splash);
        assertEquals(BaseUrlActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningLaunchRestoresBaseUrlAndRoutesByAction() {
        loggedIn();
        // Clearing the static URL means the splash screen must set it again itself for the next
        // check to pass.
        Constant.BASE_URL = "";
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        assertEquals(server.baseUrl(), Constant.BASE_URL);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Each pair maps an action extra to the screen the splash must open for it.
        String[][] routes = {{"notification", NotificationActivity.class.getName()},
                {"absent_attendance", CalendarActivity.class.getName()},
                {"homework", StudentHomeworkActivity.class.getName()},
                {"classwork", StudentClassWorkActivity.class.getName()}};
        for (String[] route : routes) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("action", route[0]);
            splash = launch(SplashScreenActivity.class, intent);
            assertEquals(route[1], shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        for (String action : new String[]{"exam", null}) { // an unknown or null action: the dashboard
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("action", action);
            splash = launch(SplashScreenActivity.class, intent);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // After routing, the splash finishes itself.
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void schoolCodeSavesBaseUrlAndLogoThenOpensLogin() {
        BaseUrlActivity activity = launch(BaseUrlActivity.class);
        ((EditText) activity.findViewById(com.tech.shs_khoor.R.id.etSchoolCode)).setText("SHS2026");
        ((Button) activity.findViewById(com.tech.shs_khoor.R.id.btnSubmit)).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The base URL is kept both in prefs and in the static Constant.BASE_URL.
        assertEquals(server.baseUrl(), prefs.getBaseUrl());
        assertEquals(server.baseUrl(), Constant.BASE_URL);
        // The logo URL is the base URL followed by files/logo.png.
        assertEquals(server.baseUrl() + "files/logo.png", prefs.getSchoolLogo());
    }

    @Test
    public void unknownSchoolCodeShowsServerMessageAndEmptyCodeIsRefused() {
        BaseUrlActivity activity = launch(BaseUrlActivity.class);
        EditText code = activity.findViewById(com.tech.shs_khoor.R.id.etSchoolCode);
        Button submit = activity.findViewById(com.tech.shs_khoor.R.id.btnSubmit);
        submit.performClick();
        // An empty code sets an error on the field.
        assertTrue(code.getError() != null);
        settle(); // the bound click listener takes one click a frame
        code.setText("NOPE");
        submit.performClick();
        // The toast text must match the message the server returned for the unknown code.
        waitForToast("Invalid school code");
        // A refused code starts no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

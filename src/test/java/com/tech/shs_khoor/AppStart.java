/*
 * Walks the app screen by screen. The server is started and its address is put in
 * Constant.BASE_URL before the first activity is built. Each activity is then launched through
 * Robolectric, any pending permission request is granted, and the main looper is run in both real
 * and virtual time until the activity starts another. The walk stops after ten screens, or when
 * nothing new starts within about ten seconds, and then the server is stopped. Each screen's title
 * and visible texts are printed as it is reached.
 */
package com.tech.shs_khoor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.shs_khoor.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import schoolserver.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app in its host, Robolectric, against the school server replacement
 * on this machine. It launches the manifest's launcher activity, grants what the app asks for as a
 * user would, lets time pass, starts each activity the app starts and prints every screen reached.
 * Port: -Dschool.port (default any free one).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SchoolServer server = SchoolServer.start(Integer.getInteger("school.port", 0));
        // This has to happen before any activity is launched, so that the app's requests reach
        // this server.
        Constant.BASE_URL = server.baseUrl();
        System.out.println("School server replacement at " + server.baseUrl());
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        for (int screens = 0; activity != null && screens < 10; screens++) {
            ShadowActivity shadow = shadowOf(activity);
            if (shadow.getLastRequestedPermission() != null) {
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                // The permissions are granted on the application first, so later permission checks
                // agree with the result handed to the activity.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
                // every requested permission is reported as granted.
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            Intent next = null;
            // Up to 100 rounds of a 100 ms real sleep plus 100 ms of looper time let background
            // threads answer and posted delays fire, which gives about ten seconds per screen.
            for (int waited = 0; next == null && waited < 100; waited++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadow.getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // the system's permission dialog, answered above
                }
            }
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Shadows.shadowOf(getMainLooper()).idle();
        // An AppCompat activity with a support action bar shows that bar's title instead of the
        // window title, so that title is preferred.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        System.out.println("== Screen: " + type.getSimpleName() + " \"" + title + "\"");
        printTexts(activity.getWindow().getDecorView());
        return activity;
    }

    private static void printTexts(View view) {
        // A view that is hidden or gone is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field prints its hint in brackets instead; a view with neither text nor
            // hint prints nothing.
            if (text.length() > 0) {
                System.out.println("   " + text);
            } else if (hint != null) {
                System.out.println("   [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

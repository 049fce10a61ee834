package com.tech.shs_khoor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import schoolserver.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh school server replacement per test on a free port, the app
 * pointed at it, and helpers to wait for answers and read what a screen shows.
 * Data (stubs/server/school.json): school code SHS2026; parent rakesh / rakesh123 (user 1) with
 * children 101 and 102; parent sunita / sunita123 (user 2) with child 103.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected SchoolServer server;
    protected SharePreferenceClass prefs;

    @Before
    public void startServer() {
        server = SchoolServer.start(0);
        Constant.BASE_URL = server.baseUrl();
        prefs = new SharePreferenceClass(RuntimeEnvironment.getApplication());
    }

    /** Lets the requests still on their way finish here, so that none answers into the next test. */
    @After
    public void stopServer() {
        finishRequests();
        server.stop();
    }

    /** Waits until no request is in flight and their answers have been handed to the main thread. */
    protected static void finishRequests() {
        Dispatcher dispatcher = ((OkHttpClient) RetrofitClientInstance.getRetrofitInstance().callFactory()).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** A parent logged in (user 1) with child 101 chosen, as LoginActivity and SelectChindranActivity leave it. */
    protected void loggedIn() {
        prefs.setBaseUrl(server.baseUrl());
        prefs.setUserId(1);
        prefs.setUserName("rakesh");
        prefs.setChildId("101");
        prefs.setStudentSesionId("5101");
        prefs.setClassId("5");
        prefs.setSectionId("1");
        prefs.setSchoolName("Sunrise Higher Secondary School");
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Lets real threads (Retrofit, Picasso, AsyncTask) and the main looper run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError("condition not reached in time");
    }

    /** Waits for the screen's requests to be answered (no progress dialog left showing). */
    protected static void settle() {
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits until the screen shows the text somewhere in its visible views. */
    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next activity the given one starts. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of every visible TextView under the activity's window, RecyclerView rows included. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

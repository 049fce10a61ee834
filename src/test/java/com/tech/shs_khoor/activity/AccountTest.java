/*
 * Drives the login, child selection and password change screens against the per-test server. Each
 * test checks both what the screens start and what ends up stored, in the device preferences and,
 * read through reflection, in the server's in-memory accounts. login and changePassword fill the
 * form and press its button. Every test begins with a fresh server from the base class, so a
 * changed password never carries over into the next test.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import schoolserver.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 login, J5 choose a child, J31 change password. */
public class AccountTest extends AppTest {

    @Test
    public void loginSavesUserAndOpensChildSelection() {
        // LoginActivity sends its request to the stored base URL, so that URL is set before the
        // screen is built.
        prefs.setBaseUrl(server.baseUrl());
        LoginActivity activity = login("rakesh", "rakesh123");
        Intent next = waitForStarted(activity);
        assertEquals(SelectChindranActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, prefs.getUserId());
        assertEquals("rakesh", prefs.getUserName());
        assertEquals("files/user.png", prefs.getUserImage());
        assertEquals("Sunrise Higher Secondary School", prefs.getSchoolName());
        // Login also sends the device's Firebase token, which the server keeps on the parent's
        // record.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), serverParent(server, "1").get("token").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsServersMessageOnWrongPassword() {
        prefs.setBaseUrl(server.baseUrl());
        // An empty user name is refused on the device, with the error set on the field itself.
        LoginActivity activity = login("", "rakesh123");
        EditText user = activity.findViewById(R.id.etEmail);
        EditText password = activity.findViewById(R.id.etPassword);
        assertNotNull(user.getError());
        settle();
        user.setText("rakesh");
        // A password of only spaces counts as empty too, because the check trims the text first.
        password.setText("  ");
        activity.findViewById(R.id.btnLogin).performClick();
        assertNotNull(password.getError());
        settle();
        password.setText("wrong");
        activity.findViewById(R.id.btnLogin).performClick();
        waitForToast("Invalid username or password");
        // A refusal from the server starts no screen and stores no user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, prefs.getUserId());
    }

    @Test
    public void failedLoginRequestIsShownAndAnAnswerToAClosedScreenIsDropped() {
        // The server does not serve this path, so the request fails; the failure toast must appear
        // and the progress dialog must be closed.
        prefs.setBaseUrl(server.baseUrl() + "missing/");
        LoginActivity activity = login("rakesh", "rakesh123");
        waitForToast("Something went wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        // With the server stopped, the connection itself fails, and this has to take the same
        // path.
        server.stop();
        activity.findViewById(R.id.btnLogin).performClick();
        waitForToast("Something went wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The field is reassigned, so the base class's stopServer stops this new server.
        server = SchoolServer.start(0);
        prefs.setBaseUrl(server.baseUrl());
        ActivityController<LoginActivity> closed = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) closed.get().findViewById(R.id.etEmail)).setText("rakesh");
        ((EditText) closed.get().findViewById(R.id.etPassword)).setText("rakesh123");
        closed.get().findViewById(R.id.btnLogin).performClick();
        // The screen is destroyed while its request is still in flight. finishRequests then
        // delivers the answer, which must neither start the next screen nor save the user.
        closed.pause().stop().destroy();
        finishRequests();
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
        assertEquals(0, prefs.getUserId());
    }

    @Test
    public void childSelectionListsChildrenWithPhotoAndSavesTheTappedOne() {
        loggedIn();
        SelectChindranActivity activity = launch(SelectChindranActivity.class);
        RecyclerView list = activity.findViewById(R.id.recylerviewChindran);
        // The rows arrive asynchronously; user 1 has two children in the data.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Aarav Verma", "Diya Verma")));
        for (int i = 0; i < 2; i++) {
            // Each row's photo must really load from the server rather than stay as the
            // placeholder.
            waitForPhoto(list.getChildAt(i).findViewById(R.id.profile_image));
        }
        // The second row is child 102.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", prefs.getChildId());
        assertEquals("Diya Verma", prefs.getStudentName());
        assertEquals("files/student.png", prefs.getStudentImage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void childSelectionShowsServersMessageForUnknownUser() {
        loggedIn();
        // The server does not know this id, and the screen shows the server's message as a toast.
        prefs.setUserId(99);
        launch(SelectChindranActivity.class);
        waitForToast("Unknown user");
    }

    @Test
    public void changePasswordLogsOutAndNewPasswordLogsIn() {
        loggedIn();
        ChangePasswordActivity activity = changePassword("rakesh123", "fresh456", "fresh456");
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, prefs.getUserId());
        // Logging out clears the chosen child as well as the user id; the empty string is the
        // unset value.
        assertEquals("", prefs.getChildId());
        // The same server still holds the changed password, so the new one must log in.
        LoginActivity login = login("rakesh", "fresh456");
        assertEquals(SelectChindranActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertEquals(1, prefs.getUserId());
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAndWrongOldPassword() {
        loggedIn();
        ChangePasswordActivity activity = changePassword("", "", "");
        // The checks run in the order old, new, confirm, and each failing one has its own toast;
        // each step below fills one more field.
        waitForToast("Old Password Required");
        String[][] steps = {{"rakesh123", "", ""}, {"rakesh123", "fresh456", ""}};
        String[] refusals = {"New Password Required", "Confirm Password Required"};
        for (int i = 0; i < steps.length; i++) {
            fill(activity, steps[i]);
            waitForToast(refusals[i]);
        }
        fill(activity, new String[]{"nope", "fresh456", "fresh456"});
        // The server checks the old password, and a wrong one must leave the stored password
        // unchanged.
        waitForToast("Old password does not match");
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, prefs.getUserId());
        assertEquals("rakesh123", serverParent(server, "1").get("password").getAsString());
    }

    private LoginActivity login(String username, String password) {
        // The logo URL is stored before launch so that the screen's logo points at this server.
        prefs.setSchoolLogo(server.baseUrl() + "files/logo.png");
        LoginActivity activity = launch(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.etEmail)).setText(username);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    private ChangePasswordActivity changePassword(String... fields) {
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class);
        fill(activity, fields);
        return activity;
    }

    /**
     * The fields come in the order old, new, confirm, and the save button is pressed after they
     * are filled.
     */
    private static void fill(ChangePasswordActivity activity, String[] fields) {
        ((EditText) activity.findViewById(R.id.oldPinEdt)).setText(fields[0]);
        ((EditText) activity.findViewById(R.id.newPinEdt)).setText(fields[1]);
        ((EditText) activity.findViewById(R.id.confirmPinEdt)).setText(fields[2]);
        ((Button) activity.findViewById(R.id.btnSave)).performClick();
    }

    /** Waits until Picasso has put a downloaded photo in place of the placeholder (its delays run on the clock). */
    static void waitForPhoto(ImageView view) {
        waitFor(() -> {
            // Advancing virtual time inside the condition lets Picasso's delayed main-thread steps
            // run. A BitmapDrawable appears only once a downloaded image has been set.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getDrawable() instanceof BitmapDrawable;
        });
    }

    /** The server's stored account (its in-memory data). */
    static JsonObject serverParent(SchoolServer server, String id) {
        for (JsonElement parent : serverData(server).getAsJsonArray("parents")) {
            // Ids are compared as strings, so an id stored as a JSON number matches too.
            if (parent.getAsJsonObject().get("id").getAsString().equals(id)) {
                return parent.getAsJsonObject();
            }
        }
        throw new AssertionError("no parent " + id);
    }

    /** The server's in-memory data. */
    static JsonObject serverData(SchoolServer server) {
        try {
            // Reads SchoolServer's private field api and then the db field of that object's class;
            // renaming either one breaks every caller of this method.
            Field api = SchoolServer.class.getDeclaredField("api");
            api.setAccessible(true);
            Object state = api.get(server);
            Field db = state.getClass().getDeclaredField("db");
            db.setAccessible(true);
            return (JsonObject) db.get(state);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

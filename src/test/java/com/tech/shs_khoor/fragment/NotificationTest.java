/*
 * Robolectric tests that push data messages through MyFirebaseMessagingService, open the
 * notification tab of MainActivity and load the NotificationActivity notice board from the
 * SchoolServer held in the inherited server field. The unread counter
 * (MyFirebaseMessagingService.notificationCountStatic), the dashboard badge
 * (MainActivity.notificationCount) and the notification database singleton are static. They
 * outlive a single test in the same JVM, so freshProcess resets them before each one. Each test
 * calls the inherited loggedIn() before launching any screen, and the expected dates come from
 * date(), which formats them as the app does.
 */
package com.tech.shs_khoor.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.activity.CalendarActivity;
import com.tech.shs_khoor.activity.MainActivity;
import com.tech.shs_khoor.activity.NotificationActivity;
import com.tech.shs_khoor.activity.SplashScreenActivity;
import com.tech.shs_khoor.activity.StudentClassWorkActivity;
import com.tech.shs_khoor.activity.StudentHomeworkActivity;
import com.tech.shs_khoor.firebase.MyFirebaseMessagingService;
import com.tech.shs_khoor.notification.NotificationDatabase;
import com.tech.shs_khoor.notification.NotificationDeo;
import com.tech.shs_khoor.notification.SaveNotification;
import com.tech.shs_khoor.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import schoolserver.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J9 push notification, J10 notification tab, J11 notice board. */
public class NotificationTest extends AppTest {

    /**
     * The Robolectric application, used to reach the notification database, the
     * NotificationManager and the locale's short date format.
     */
    private Context app;
    /**
     * Used both to seed rows before a screen opens and to read back what the app stored or left
     * after a purge.
     */
    private NotificationDeo dao;

    /** A fresh process: no unread count, no dashboard badge, the notification database of this test's app. */
    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        // Both counters are static, so without this reset a count from an earlier test would leak
        // into the badge asserted below.
        MyFirebaseMessagingService.notificationCountStatic = 0;
        MainActivity.notificationCount = null;
        NotificationDatabase.getInstance(app).cleanUp();
        dao = NotificationDatabase.getInstance(app).getNotificationDao();
    }

    @Test
    public void pushIsSavedCountedOnTheBadgeAndPostedToOpenSplashWithItsAction() throws Exception {
        loggedIn();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // MainActivity is not launched yet, so this push checks only the tap intent and the saved
        // row, not the badge.
        Intent tap = deliver(service, "Homework", "Maths: page 42, sums 1 to 10", "homework"); // no dashboard yet
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("homework", tap.getStringExtra("action"));

        // The badge then reads 2 after the next push: the counter went 0 → 1 on the first delivery
        // and 1 → 2 on the second, so the push that came before the dashboard existed is still
        // counted.
        MainActivity main = launch(MainActivity.class);
        tap = deliver(service, "School news", "Annual day on Friday", null); // no action: the splash opens the dashboard
        assertFalse(tap.hasExtra("action"));
        assertEquals("2", ((TextView) main.findViewById(R.id.notificationCount)).getText().toString());

        // Each row is read as title, text, date, action. The list comparison below fixes delivery
        // order and expects a push without an action to be stored with an empty action.
        List<List<String>> saved = new ArrayList<>();
        for (SaveNotification n : dao.getNotificationList()) {
            saved.add(Arrays.asList(n.getTitle(), n.getNotification(), n.getDate(), n.getActivityDetail()));
        }
        assertEquals(Arrays.asList(Arrays.asList("Homework", "Maths: page 42, sums 1 to 10", date(0), "homework"),
                Arrays.asList("School news", "Annual day on Friday", date(0), "")), saved);
    }

    /** Delivers a data message on a worker thread, as the messaging host does; the tap intent of the notification it posts. */
    private Intent deliver(MyFirebaseMessagingService service, String title, String message, String action) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        // The key is left out entirely, so the message carries no action; this is the case the
        // second push in the first test covers.
        if (action != null) {
            bundle.putString("action", action);
        }
        // The message arrives on a thread other than the main one. join() waits for
        // onMessageReceived to finish, and idle() then runs anything that thread queued on the
        // main looper before the notifications are read.
        Thread host = new Thread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        host.start();
        host.join();
        shadowOf(getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The manager keeps every notification posted during the test, so the one for this
        // delivery is picked out by its title.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(shadowOf(n).getContentTitle().toString())) {
                assertEquals(message, shadowOf(n).getContentText().toString());
                // The saved intent is the one wrapped in the notification's contentIntent
                // PendingIntent, that is, what a tap would start.
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification posted for " + title);
    }

    @Test
    public void notificationTabListsSavedOnesResetsCountAndOpensTheirScreens() {
        loggedIn();
        dao.insertNotification(new SaveNotification("Homework", "Maths: page 42", date(0), "homework"));
        dao.insertNotification(new SaveNotification("Classwork", "Science: chapter 3 notes", date(0), "classwork"));
        dao.insertNotification(new SaveNotification("Attendance", "Aarav was absent today", date(0), "absent_attendance"));
        // Four rows are stored but only three items are expected, so an identical title, text,
        // date and action must be shown once.
        dao.insertNotification(new SaveNotification("Homework", "Maths: page 42", date(0), "homework")); // a repeat, listed once
        // Preset to a non-zero value so the assertions can show that opening the tab brings both
        // the counter and the badge back to 0.
        MyFirebaseMessagingService.notificationCountStatic = 3;
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = openNotificationTab(main);
        assertEquals(3, list.getAdapter().getItemCount());

        // Compared as sets because the test does not fix the order in which the tab shows its
        // rows.
        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList("Homework", "Maths: page 42", date(0)),
                Arrays.asList("Classwork", "Science: chapter 3 notes", date(0)),
                Arrays.asList("Attendance", "Aarav was absent today", date(0)))), new HashSet<>(rows(list)));
        assertEquals(0, MyFirebaseMessagingService.notificationCountStatic);
        assertEquals("0", ((TextView) main.findViewById(R.id.notificationCount)).getText().toString());

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = texts(list.getChildAt(i)).get(0);
            // getNextStartedActivity consumes the recorded start, so each loop pass reads the
            // activity started by its own click.
            list.getChildAt(i).findViewById(R.id.tvContent).performClick();
            opened.add(title + " " + shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList("Homework " + StudentHomeworkActivity.class.getName(),
                "Classwork " + StudentClassWorkActivity.class.getName(),
                "Attendance " + CalendarActivity.class.getName())), new HashSet<>(opened));
    }

    /** The purge rule: rows dated on the previous seven days are deleted; today's and older ones stay. */
    @Test
    public void notificationTabPurgesThePreviousSevenDays() {
        loggedIn();
        // With the purge rule, ages 1, 4 and 7 fall in the previous seven days and are deleted.
        // Age 0 (today) and age 8 stay.
        int[] ages = {0, 1, 4, 7, 8};
        for (int age : ages) {
            dao.insertNotification(new SaveNotification("Age " + age, "Sent " + age + " days ago", date(-age), "homework"));
        }
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = openNotificationTab(main);

        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList("Age 0", "Sent 0 days ago", date(0)),
                Arrays.asList("Age 8", "Sent 8 days ago", date(-8)))), new HashSet<>(rows(list)));
        List<String> kept = new ArrayList<>();
        // The database is read after the tab opened, so this checks that the purge deletes rows
        // rather than only hiding them from the list.
        for (SaveNotification n : dao.getNotificationList()) {
            kept.add(n.getTitle());
        }
        assertEquals(Arrays.asList("Age 0", "Age 8"), kept);
    }

    /** The badge opens the Notification tab (pager position 2); its list once filled. */
    private static RecyclerView openNotificationTab(MainActivity main) {
        // settle() follows so that the pager and its fragments are attached before they are
        // searched.
        main.findViewById(R.id.layoutNotification).performClick();
        settle();
        // get() throws if no Notification1Fragment is attached, which fails the test at this
        // point.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Notification1Fragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recyclerviewCommon);
        // The list fills after the click returns, so the rows are awaited rather than read at
        // once.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Title, text and date of each shown row. */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts() gives the row's shown texts, which the callers compare as title, text and
            // date.
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The date "days" from today as the app writes and compares it. */
    private String date(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so date(-8) on the 3rd of a month gives a
        // day in the month before.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return DateFormat.getDateFormat(app).format(calendar.getTime());
    }

    @Test
    public void noticeBoardListsTheUsersNotices() {
        loggedIn();
        NotificationActivity activity = launch(NotificationActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerviewCommon);
        // The list comparison below also fixes the order of the notices as the screen shows them.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList(Arrays.asList("Winter break", "School stays closed from 25 December to 1 January.", "2026-12-12"),
                Arrays.asList("Parent-teacher meeting", "Meeting for Class 8 parents on Saturday at 10 AM.", "2026-12-10"),
                Arrays.asList("Fee reminder", "Fees for December are due by 20 December.", "2026-12-05")), rows(list));
    }

    /** NotificationFragment closed before the server's answer (here a refusal) arrives: the answer is dropped without a failure. */
    @Test
    public void noticeBoardTabAnswerAfterItClosedIsDropped() {
        loggedIn();
        // An id the server refuses, so the answer that arrives after the fragment is gone is a
        // failure answer.
        prefs.setUserId(9);
        // A bare AppCompatActivity hosts NotificationFragment on its own, without
        // NotificationActivity.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NotificationFragment()).commitNow();
        // The host is destroyed first, so the request's answer lands after the fragment's view is
        // gone; the test passes if finishRequests() runs without an exception.
        host.pause().stop().destroy();
        finishRequests();
    }

    @Test
    public void noticeBoardWithoutNoticesShowsNoDataAndUnknownUserShowsServerMessage() throws Exception {
        // The same school, its notices meant for user 2 only.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/school.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            // The logged-in user is not user 2, so that user now has no notices while the user's
            // account stays known.
            notice.getAsJsonObject().add("users", JsonParser.parseString("[\"2\"]"));
        }
        Path file = Files.createTempFile("school", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The server reads the data file while it starts. That is why the property can be cleared
        // and the temp file deleted right after start(), even if start fails.
        server.stop();
        System.setProperty("school.data", file.toString());
        try {
            // Port 0 lets the system choose a free port, so the app's BASE_URL must be pointed at
            // the new address below.
            server = SchoolServer.start(0);
        } finally {
            System.clearProperty("school.data");
            Files.delete(file);
        }
        Constant.BASE_URL = server.baseUrl();
        loggedIn();
        NotificationActivity activity = launch(NotificationActivity.class);
        waitForText(activity, "No data found");
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerviewCommon).getVisibility());

        // User 9 is not in the data, so the server refuses the request and its message is shown as
        // a toast instead of the empty list.
        prefs.setUserId(9);
        launch(NotificationActivity.class);
        waitForToast("Unknown user");
    }
}

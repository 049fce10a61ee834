/*
 * Drives MainActivity, the dashboard, against AppTest's server: its header and four tabs, each
 * drawer card's target screen, the profile tab's fields and the values it saves to prefs, a
 * profile reply that arrives after the tab is gone, and logout. Prefs are set before launch so the
 * activity starts from them. The test then waits with waitFor for views or prefs that a server
 * reply fills in. Card clicks are checked from the intent the shadow activity records rather than
 * by running the target, and shownPage finds the pager fragment the user sees.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.TabLayoutAdapter;
import com.tech.shs_khoor.fragment.AttendanceFragment;
import com.tech.shs_khoor.fragment.ExamFragment;
import com.tech.shs_khoor.fragment.Notification1Fragment;
import com.tech.shs_khoor.fragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 dashboard, J7 profile tab, J32 logout. */
public class DashboardTest extends AppTest {

    @Test
    public void dashboardShowsHeaderTabsAndStoresSessionId() {
        loggedIn();
        // The user image path is relative; waitForPhoto then checks that the header image loaded
        // it.
        prefs.setUserImage("files/user.png");
        // The session id is blanked first, so the wait below proves the activity fetched "5101"
        // and stored it itself.
        prefs.setStudentSesionId("");
        MainActivity activity = launch(MainActivity.class);
        assertEquals("rakesh", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        AccountTest.waitForPhoto(activity.findViewById(R.id.profile_image));
        waitFor(() -> "5101".equals(prefs.getStudentSesionId()));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter() instanceof TabLayoutAdapter);
        String[] names = {"Profile", "Attendance", "Notification", "Report Card"};
        Class<?>[] pages = {ProfileFragment.class, AttendanceFragment.class, Notification1Fragment.class, ExamFragment.class};
        // Four tab names and four fragment classes are compared index by index.
        assertEquals(names.length, tabs.getTabCount());
        // Tabs are selected from last to first so that every select changes the page; starting at
        // 0 would select the tab already current.
        for (int i = names.length - 1; i >= 0; i--) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            // shownPage returns the fragment marked user-visible, so this checks that the pager
            // shows the right class after each switch.
            assertEquals(pages[i], shownPage(activity).getClass());
        }
    }

    @Test
    public void everyDrawerCardOpensItsScreen() {
        loggedIn();
        MainActivity activity = launch(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation so its cards are shown and clickable at once.
        drawer.openDrawer(GravityCompat.START, false);
        // Each entry pairs a clickable view id with the activity it must start, or with null for a
        // view that starts nothing.
        Object[][] cards = {
                {R.id.cardviewAttandance, CalendarActivity.class}, {R.id.cardviewFees, FeesActivity.class},
                {R.id.cardviewClasswork, StudentClassWorkActivity.class}, {R.id.cardviewHomework, StudentHomeworkActivity.class},
                {R.id.cardviewGallery, FolderActivity.class}, {R.id.cardviewComplain, ComplaintActivity.class},
                {R.id.cardviewComplainList, ComplainListActivity.class}, {R.id.cardviewSubject, SubjectActivity.class},
                {R.id.cardviewTimeTable, TimeTableActivity.class}, {R.id.cardviewExamSchedule, ExamListActivity.class},
                {R.id.cardviewReportCard, ReportCardActivity.class}, {R.id.cardviewNoticeBoard, NotificationActivity.class},
                {R.id.cardviewLibraryBook, LibraryBookListActivity.class}, {R.id.cardviewHotel, HotelActivity.class},
                {R.id.cardviewTransportRout, TransportRouteActivity.class}, {R.id.cardviewAboutSchool, AboutSchoolActivity.class},
                {R.id.cardviewChangepassword, ChangePasswordActivity.class},
                {R.id.cardviewDownload, null}, // shows the sub-menu below
                {R.id.tvAssignment, AssignmentActivity.class}, {R.id.tvStudyMaterial, StudyMaterialActivity.class},
                {R.id.tvSyllabus, SyllabusActivity.class}, {R.id.tvOtherDownload, OtherDownloadActivity.class},
                {R.id.tvSelectChild, SelectChindranActivity.class}}; // the toolbar's "select child" (J5)
        for (Object[] card : cards) {
            activity.findViewById((Integer) card[0]).performClick();
            // Reading the next started intent consumes it, so each card's check sees only its own
            // start.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (card[1] == null) {
                // The download card starts no activity; it must show the dropdown holding the four
                // download links checked right after it.
                assertNull(next);
                assertTrue(activity.findViewById(R.id.layoutDropdown).isShown());
                continue;
            }
            assertEquals(((Class<?>) card[1]).getName(), next.getComponent().getClassName());
            // A non-null resolveActivity shows the target is declared in the manifest, so a real
            // launch would find it.
            assertNotNull(activity.getPackageManager().resolveActivity(next, 0));
        }
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The old adapter is kept so the check below can prove the dashboard card installs a new
        // TabLayoutAdapter rather than keeping this one.
        Object pages = pager.getAdapter();
        activity.findViewById(R.id.cvDashboard).performClick(); // the dashboard's tabs, rebuilt in place
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(pager.getAdapter() instanceof TabLayoutAdapter && pager.getAdapter() != pages);
    }

    @Test
    public void profileTabShowsChildAndStoresClassSectionEmailPhone() {
        loggedIn();
        // The test switches to user 2 and child 103 and blanks class and section, so the asserts
        // at the end show the profile reply filled them.
        prefs.setUserId(2);
        prefs.setChildId("103");
        prefs.setStudentName("Kabir Rao");
        prefs.setStudentImage("files/student.png");
        prefs.setClassId("");
        prefs.setSectionId("");
        MainActivity activity = launch(MainActivity.class);
        Object[][] fields = {{R.id.tvUserName2, "Kabir Rao"}, {R.id.tvAdmissionNo, "ADM-2020-087"}, {R.id.tvRollNo, "21"},
                {R.id.tvClass, "Class 5"}, {R.id.tvSection, "A"}, {R.id.tvRte, "Yes"}, {R.id.tvDOB, "2015-09-30"},
                {R.id.tvCurrentAddress, "9 Station Road, Khoor"}, {R.id.tvPermanentAddress, "22 Temple Street, Ajmer"},
                {R.id.tvFatherName, "Vikram Rao"}, {R.id.tvFatherPhone, "9876500021"}, {R.id.tvFatherOccupation, "Shopkeeper"},
                {R.id.tvMotherName, "Sunita Rao"}, {R.id.tvMotherPhone, "9876500022"}, {R.id.tvMotherOccupation, "Nurse"}};
        // The admission number is waited on as the sign that the profile reply has been bound to
        // the views.
        waitFor(() -> "ADM-2020-087".equals(((TextView) activity.findViewById(R.id.tvAdmissionNo)).getText().toString()));
        for (Object[] field : fields) {
            assertEquals(field[1], ((TextView) activity.findViewById((Integer) field[0])).getText().toString());
        }
        // Each of the three profile photos must load into its ImageView.
        for (int photo : new int[]{R.id.ivUserImage, R.id.ivFatherImage, R.id.ivMotherImage}) {
            AccountTest.waitForPhoto(activity.findViewById(photo));
        }
        // Class "5" and section "1" are saved from the reply, along with the child's email and the
        // phone number.
        assertEquals("5", prefs.getClassId());
        assertEquals("1", prefs.getSectionId());
        assertEquals("kabir.rao@mail.example", prefs.getGmail());
        assertEquals("9876500021", prefs.getPhone());
    }

    /** The profile tab closed before the server's answer (here a refusal) arrives: the answer is dropped without a failure. */
    @Test
    public void profileAnswerAfterTheTabClosedIsDropped() {
        loggedIn();
        prefs.setChildId("999");
        // A bare AppCompatActivity hosts the fragment, so no MainActivity is needed. commitNow
        // attaches it at once, so its request for the unknown child 999 is already pending.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        // The host is paused, stopped and destroyed while that request is still open.
        host.pause().stop().destroy();
        // finishRequests lets the refusal arrive after the destroy; the test passes if nothing
        // throws.
        finishRequests();
    }

    @Test
    public void drawerLogoutRemovesTokenClearsUserAndOpensLogin() {
        loggedIn();
        // A device token is put on the server's parent record 1 so that the logout's clearing of
        // it can be seen.
        AccountTest.serverParent(server, "1").addProperty("token", "device-token");
        MainActivity activity = launch(MainActivity.class);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        activity.findViewById(R.id.cardviewLogout).performClick();
        // waitForStarted waits until the logout has started the next activity before its intent is
        // read.
        Intent next = waitForStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout empties the token on the server and resets the user id to 0 and the user name and
        // child id to empty strings in prefs.
        assertEquals("", AccountTest.serverParent(server, "1").get("token").getAsString());
        assertEquals(0, prefs.getUserId());
        assertEquals("", prefs.getUserName());
        assertEquals("", prefs.getChildId());
        assertTrue(activity.isFinishing());
    }

    /** The pager's page the user sees (FragmentPagerAdapter marks it user-visible). */
    private static Fragment shownPage(MainActivity activity) {
        // Returns the first fragment in the manager whose user-visible hint is set, and fails the
        // test if none is.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }
}

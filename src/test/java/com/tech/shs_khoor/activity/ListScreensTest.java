/*
 * Robolectric tests for the logged-in child's read-only screens: subjects, time table, transport,
 * hostels, library and school details. Each test launches a screen, waits for a known text, then
 * checks row texts in order, often limited to the child's class 5 data. The library test also
 * checks search. The last test switches the stored child id to get the no-data view and the
 * server's "Student not found" toast.
 */
package com.tech.shs_khoor.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.LibraryBookAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.tech.shs_khoor.activity.HomeworkTest.list;
import static com.tech.shs_khoor.activity.HomeworkTest.row;
import static org.junit.Assert.assertEquals;

/** J25 subjects, J26 time table, J27 transport, J28 hostel, J29 library, J30 about school; no data and refusals on the child's screens. */
public class ListScreensTest extends AppTest {

    @Test
    public void subjectsOfTheChildsClassWithTeacher() {
        loggedIn();
        SubjectActivity activity = launch(SubjectActivity.class);
        waitForText(activity, "English");
        assertEquals(5, list(activity).getAdapter().getItemCount()); // class 5's, not class 8's
        // Subject rows read subject, type, teacher, phone and email.
        assertEquals(List.of("English", "Theory", "Priya Nair", "9829100001", "priya.nair@sunrise-school.example"),
                texts(row(activity, 0)));
        assertEquals(List.of("Hindi", "Theory", "Ramesh Joshi", "9829100002", "ramesh.joshi@sunrise-school.example"),
                texts(row(activity, 1)));
    }

    @Test
    public void timeTableShowsEachDaysPeriodsWithSubjectAndTeacher() {
        loggedIn();
        TimeTableActivity activity = launch(TimeTableActivity.class);
        waitForText(activity, "Saturday");
        // texts flattens the whole timetable layout in order: each day's name, then a period
        // number, subject and teacher for each period.
        List<String> texts = texts(activity.findViewById(R.id.llTimeTable));
        int monday = texts.indexOf("Monday");
        // 17 texts is the day name, plus 5 periods of 3 texts, plus the next day's name. So Monday
        // has exactly five periods and Tuesday comes right after.
        assertEquals(List.of("Monday", "1", "English", "Priya Nair", "2", "Mathematics", "Anil Gupta", "3", "Science",
                "Kavita Singh", "4", "Hindi", "Ramesh Joshi", "5", "Social Studies", "Farhan Ali", "Tuesday"),
                texts.subList(monday, monday + 17));
        int saturday = texts.indexOf("Saturday");
        // Running to the end, 1 + 3 × 3 = 10 texts means Saturday is the last day and has three
        // periods.
        assertEquals(List.of("Saturday", "1", "Mathematics", "Anil Gupta", "2", "Science", "Kavita Singh", "3", "English",
                "Priya Nair"), texts.subList(saturday, texts.size()));
    }

    @Test
    public void transportShowsTheChildsRoute() {
        loggedIn();
        TransportRouteActivity activity = launch(TransportRouteActivity.class);
        waitForText(activity, "Route 1: Civil Lines");
        // Each text is waited for in turn. Only its presence is checked, not its position.
        for (String text : List.of("RJ14 PA 2231", "Mohan Lal", "9829000001", "Civil Lines Chowk", "Bus 1 is on time")) {
            waitForText(activity, text);
        }
    }

    @Test
    public void hostelsListed() {
        loggedIn();
        HotelActivity activity = launch(HotelActivity.class);
        waitForText(activity, "Tagore House");
        // Hostel rows read name, type, address and a count.
        assertEquals(List.of("Tagore House", "Boys", "North Campus, Lake Road", "80"), texts(row(activity, 0)));
        assertEquals(List.of("Sarojini House", "Girls", "South Campus, Lake Road", "60"), texts(row(activity, 1)));
    }

    @Test
    public void libraryBooksListedAndSearchNarrowsByTitle() {
        loggedIn();
        LibraryBookListActivity activity = launch(LibraryBookListActivity.class);
        waitForText(activity, "Wings of Fire");
        assertEquals(List.of("The Jungle Book", "LB-1042", "2026-11-02", "2026-11-16", "2026-11-15", "0"), texts(row(activity, 0)));
        // An empty text view still counts as an entry, so both rows have six.
        assertEquals(List.of("Wings of Fire", "LB-2210", "2026-12-01", "2026-12-15", "", "10"), texts(row(activity, 1)));

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // On a device performFiltering runs on the filter thread, so it must leave the shown rows to publishResults.
        Filter filter = ((LibraryBookAdapter) list(activity).getAdapter()).getFilter();
        // performFiltering is called directly, outside the filter's queue. The count staying at 2
        // shows that this call alone does not change the rows shown.
        ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "WINGS"));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // The uppercase query still matches "Wings of Fire", so the match ignores case.
        search.setQuery("WINGS", false);
        waitFor(() -> !texts(list(activity)).contains("The Jungle Book"));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Wings of Fire", texts(row(activity, 0)).get(0));
        search.setQuery("LB-1042", false); // a book number is not a title
        // No title contains the book number, so the list empties.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        search.setQuery("", false);
        // An empty query brings back both books.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aboutSchoolShowsTheSchoolsDetails() {
        loggedIn();
        AboutSchoolActivity activity = launch(AboutSchoolActivity.class);
        for (String text : List.of("Sunrise Higher Secondary School", "12 Lake Road, Khoor, Rajasthan 302001", "0141-2500100",
                "office@sunrise-school.example")) {
            waitForText(activity, text);
        }
    }

    @Test
    public void emptyListShowsNoDataAndUnknownChildShowsServersMessage() {
        loggedIn();
        prefs.setChildId("103"); // Kabir has no library books
        LibraryBookListActivity library = launch(LibraryBookListActivity.class);
        // With no books, the no-data text is shown and the list is hidden.
        waitFor(() -> library.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(library).getVisibility());

        // A child id the server does not know.
        prefs.setChildId("999");
        // Each of these seven screens must show the server's message for the unknown child.
        for (Class<? extends Activity> type : List.of(StudentHomeworkActivity.class, StudentClassWorkActivity.class,
                AssignmentActivity.class, OtherDownloadActivity.class, LibraryBookListActivity.class, TimeTableActivity.class,
                ComplainListActivity.class)) {
            // Resetting stops the previous screen's toast from meeting the next wait.
            ShadowToast.reset();
            launch(type);
            waitForToast("Student not found");
        }
    }
}

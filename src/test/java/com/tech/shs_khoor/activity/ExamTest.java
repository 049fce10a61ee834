/*
 * Checks the exam screens against AppTest's server data. These are the report card tab,
 * ExamFragment, hosted in a plain activity; the online exam web page in ReportCardActivity; and
 * the exam schedule in ExamListActivity. Each is also tried with an unknown child or class to show
 * the server's message. The tall screen qualifier leaves room for every list row to be laid out,
 * so findViewHolderForAdapterPosition finds each one. Rows are read as ordered text lists through
 * texts; schedule reads seven fixed views, and examResult picks the exam-level result.
 */
package com.tech.shs_khoor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.fragment.ExamFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J12 report card, J13 online exam, J14 exam schedule. */
@Config(qualifiers = "w480dp-h2000dp")
public class ExamTest extends AppTest {

    @Test
    public void reportCardTabShowsEachExamWithSubjectsTotalPercentageGradeResult() {
        loggedIn();
        RecyclerView list = reportCardTab().findViewById(R.id.recyclerviewCommon);
        // The wait ends once both exams are bound and laid out as child rows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Unit Test 2 of child 101: 41 + 38 + 47 + 44 + 36 of 5 x 50
        List<String> row = rowTexts(list, 0);
        // A row begins with the exam name and five column titles, then five texts per subject:
        // name, full marks, pass marks, obtained and result.
        assertEquals(Arrays.asList("Unit Test 2", "Subject", "Full Marks", "Pass Marks", "Obtained", "Result",
                "English", "50", "17", "41", "Pass", "Hindi", "50", "17", "38", "Pass"), row.subList(0, 16));
        // The last nine texts are the last subject's five, then grand total 206/250, percentage
        // 206 / 250 = 82.40 to two places, grade A and the exam result.
        assertEquals(Arrays.asList("Social Studies", "50", "17", "36", "Pass", "206/250", "82.40", "A", "Pass"),
                row.subList(row.size() - 9, row.size()));
        assertEquals(35, row.size()); // name, titles, five subjects, four totals
        row = rowTexts(list, 1);
        assertEquals("Half Yearly", row.get(0));
        // Half Yearly: 402 / 500 = 80.40 percent, grade A.
        assertEquals(Arrays.asList("402/500", "80.40", "A", "Pass"), row.subList(row.size() - 4, row.size()));
    }

    @Test
    public void failedSubjectFailsTheExamInRedAndUnknownChildShowsServerMessage() {
        loggedIn();
        prefs.setChildId("103"); // Kabir: Hindi 15 of 50 (pass 17) in Unit Test 2
        RecyclerView list = reportCardTab().findViewById(R.id.recyclerviewCommon);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View unitTest = list.findViewHolderForAdapterPosition(0).itemView;
        List<String> row = texts(unitTest);
        // Texts 11 to 15 are the second subject: 1 name + 5 titles + 5 English texts put Hindi at
        // index 11.
        assertEquals(Arrays.asList("Hindi", "50", "17", "15", "Fail"), row.subList(11, 16));
        // A single failed subject fails the exam, even though 133 / 250 = 53.20 percent earns
        // grade C.
        assertEquals(Arrays.asList("133/250", "53.20", "C", "Fail"), row.subList(row.size() - 4, row.size()));
        assertEquals(color(R.color.redColor), examResult(unitTest).getCurrentTextColor());
        View halfYearly = list.findViewHolderForAdapterPosition(1).itemView;
        row = texts(halfYearly);
        // Half Yearly has no failed subject, so 288 / 500 = 57.60 passes and its result is green.
        assertEquals(Arrays.asList("288/500", "57.60", "C", "Pass"), row.subList(row.size() - 4, row.size()));
        assertEquals(color(R.color.greenColor), examResult(halfYearly).getCurrentTextColor());

        // An unknown child makes the rebuilt tab show the server's own refusal message as a toast.
        prefs.setChildId("999");
        reportCardTab();
        waitForToast("Student not found");
    }

    @Test
    public void onlineExamLoadsTheChildsExamPage() {
        loggedIn();
        ReportCardActivity activity = launch(ReportCardActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        // The URL loads only after a reply, so the test waits for any URL before comparing.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The page address is the server base plus onlineexam/ and the child id.
        assertEquals(server.baseUrl() + "onlineexam/101", shadowOf(webView).getLastLoadedUrl());

        prefs.setChildId("999");
        WebView other = launch(ReportCardActivity.class).findViewById(R.id.webView);
        // For an unknown child no page loads and a generic toast shows instead.
        waitForToast("Something went wrong");
        assertNull(shadowOf(other).getLastLoadedUrl());
    }

    @Test
    public void examScheduleListsTheClassAndSectionsExams() {
        loggedIn();
        ExamListActivity activity = launch(ExamListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerviewCommon);
        // Class 5 section 1 has four scheduled exams, all laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 4);
        // The order is subject, date, start time, end time, room, full marks and pass marks.
        assertEquals(Arrays.asList("English", "2027-03-02", "09:00 AM", "12:00 PM", "101", "100", "33"), schedule(list, 0));
        assertEquals(Arrays.asList("Science", "2027-03-09", "09:00 AM", "12:00 PM", "102", "100", "33"), schedule(list, 3));
    }

    @Test
    public void examScheduleEmptySectionShowsNoDataAndUnknownClassShowsServerMessage() {
        loggedIn();
        prefs.setSectionId("2"); // class 5 has exams for section 1 only
        ExamListActivity activity = launch(ExamListActivity.class);
        // An empty reply shows the "No data found" text and hides the list entirely.
        waitForText(activity, "No data found");
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerviewCommon).getVisibility());

        // With class 9 the server refuses, and its message is toasted.
        prefs.setClassId("9");
        launch(ExamListActivity.class);
        waitForToast("Class not found");
    }

    /** The Report Card tab as the dashboard's pager holds it; the fragment makes its own request. */
    private static AppCompatActivity reportCardTab() {
        // setup() runs the host through create, start and resume, so the fragment added next goes
        // through its full lifecycle and makes its request. Each call builds a new host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExamFragment()).commitNow();
        return host;
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<String> schedule(RecyclerView list, int position) {
        // The seven views are read by id in a fixed order, so the result lines up with the
        // expected list.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        int[] ids = {R.id.tvExam, R.id.tvDate, R.id.tvStartTime, R.id.tvEndTime, R.id.tvRoom, R.id.tvFullMarks, R.id.tvPassingMarks};
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        }
        return Arrays.asList(out);
    }

    /** The exam's own result, beside its grand total (each subject row has a tvResult too). */
    private static TextView examResult(View row) {
        // The search starts from the grand total's parent, because a search from the whole row
        // would return the first subject's tvResult.
        return ((View) row.findViewById(R.id.tvGrandTotal).getParent()).findViewById(R.id.tvResult);
    }

    private static int color(int id) {
        // The colour is resolved from the application's resources, the same source the views'
        // colours come from.
        return RuntimeEnvironment.getApplication().getColor(id);
    }
}

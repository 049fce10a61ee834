/*
 * Checks the attendance calendar in two hosts, CalendarActivity and the dashboard's second tab,
 * against the data file: the month and year spinners, the five totals and the grid of day cells.
 * assertGrid builds the expected grid from one code per day and the cell where day 1 falls.
 * dataTotals recomputes the current month's totals from the data file, so those checks follow
 * whichever month the test runs in. The tall screen keeps every cell laid out, because
 * findViewHolderForAdapterPosition only returns holders for rows that have been laid out.
 */
package com.tech.shs_khoor.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.CalendarAdapter;
import com.tech.shs_khoor.fragment.AttendanceFragment;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.AttandenceReportModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J8 attendance: CalendarActivity (drawer) and AttendanceFragment (dashboard tab). */
@Config(qualifiers = "w360dp-h1000dp")
public class AttendanceTest extends AppTest {

    /** Child 101's November and December 2026 in the data file (P present, L late, A absent, H holiday, F half day, - none). */
    private static final String NOVEMBER = "HPPAPPPHPLPPPPHPFPPPPHPAPPPPHP";
    /**
     * Also 31 characters: the 13 dashes are days with no record, so the expected totals are 13
     * present, 1 absent, 1 late, 2 holidays and 1 half day.
     */
    private static final String DECEMBER = "PPLPPHPPAPPPHPFPPP-------------";

    @Test
    public void calendarShowsCurrentMonthThenTheChosenMonthWithItsTotals() throws Exception {
        loggedIn();
        CalendarActivity activity = launch(CalendarActivity.class);
        Spinner month = activity.findViewById(R.id.spinner_month);
        Spinner year = activity.findViewById(R.id.spinner_year);
        RecyclerView grid = activity.findViewById(R.id.recyclerviewCommon);
        waitFor(() -> month.getAdapter() != null && year.getAdapter() != null && grid.getAdapter() != null
                && activity.findViewById(R.id.layoutMonth).getVisibility() == View.VISIBLE);
        settle();
        // Opening: the current month's grid, with that month's totals under it.
        YearMonth now = YearMonth.now();
        // Seven header cells come first. getDayOfWeek runs from Monday 1 to Sunday 7, and % 7
        // turns Sunday into 0, so +1 gives the 1-based cell of day 1. A Sunday start gives 7+0+1 =
        // 8, and a Tuesday start gives 7+2+1 = 10.
        int numDay = 7 + now.atDay(1).getDayOfWeek().getValue() % 7 + 1;
        // Cells before day 1 plus one per day; a 30-day month starting on a Sunday has 7 + 30 =
        // 37.
        assertEquals(numDay - 1 + now.lengthOfMonth(), grid.getAdapter().getItemCount());
        // These are the totals of the month the test runs in, counted from the data file the way
        // the server counts them.
        assertEquals(dataTotals(now.getMonthValue()), totals(activity));

        assertEquals("Select Month", month.getItemAtPosition(0));
        assertEquals("November", month.getItemAtPosition(11));
        // A placeholder and then twelve months, so position n is month n and November sits at 11.
        assertEquals(13, month.getCount());
        assertEquals(Arrays.asList("Select Year", "2026"), Arrays.asList(year.getItemAtPosition(0), year.getItemAtPosition(1)));
        // The year list holds a single year after its placeholder.
        assertEquals(2, year.getCount());

        month.setSelection(11);
        year.setSelection(1);
        activity.findViewById(R.id.btnCheck).performClick();
        // The November string holds 21 P, 2 A, 1 L, 5 H and 1 F, shown in present, absent, late,
        // holiday, half-day order.
        waitFor(() -> Arrays.asList("21", "2", "1", "5", "1").equals(totals(activity)));
        assertGrid(grid, 8, NOVEMBER); // 1 November 2026 is a Sunday
    }

    @Test
    public void checkNeedsMonthAndYear() {
        loggedIn();
        CalendarActivity activity = launch(CalendarActivity.class);
        Spinner month = activity.findViewById(R.id.spinner_month);
        Spinner year = activity.findViewById(R.id.spinner_year);
        waitFor(() -> month.getAdapter() != null && year.getAdapter() != null);
        activity.findViewById(R.id.btnCheck).performClick();
        // The month is checked before the year.
        waitForToast("Please select Month");
        month.setSelection(11);
        activity.findViewById(R.id.btnCheck).performClick();
        waitForToast("Please Select year");

        // A fresh screen whose lists cannot load still refuses Check with the month message.
        server.stop(); // the month and year lists cannot load now
        CalendarActivity offline = launch(CalendarActivity.class);
        settle();
        offline.findViewById(R.id.btnCheck).performClick();
        assertEquals("Please select Month", ShadowToast.getTextOfLatestToast());
    }

    /** The grid rule on a month whose 1st is not a Sunday: blank cells before day 1, days without a record plain. */
    @Test
    public void attendanceTabGridPlacesDayOneUnderItsWeekday() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttendanceFragment).findFirst().get().getView();
        Spinner month = tab.findViewById(R.id.spinner_month);
        Spinner year = tab.findViewById(R.id.spinner_year);
        RecyclerView grid = tab.findViewById(R.id.recyclerviewCommon);
        waitFor(() -> month.getAdapter() != null && year.getAdapter() != null);
        settle();
        // Position 12 is December.
        month.setSelection(12);
        year.setSelection(1);
        tab.findViewById(R.id.btnCheck).performClick();
        // Waiting for the month name as well makes sure the totals come from the new answer and
        // not from the opening month's.
        waitFor(() -> "December".equals(text(tab, R.id.tvMonthName)) && Arrays.asList("13", "1", "1", "2", "1").equals(totals(tab)));
        assertGrid(grid, 10, DECEMBER); // 1 December 2026 is a Tuesday

        // A holder that showed day 1 (present, emphasised), rebound to a blank cell or a day without a record, shows it plain.
        CalendarAdapter adapter = (CalendarAdapter) grid.getAdapter();
        // A holder built by hand can be bound twice on purpose, to show that rebinding clears the
        // colour, circle and bold left by the day before.
        CalendarAdapter.MyViewHolder holder = adapter.onCreateViewHolder(grid, 0);
        TextView number = holder.itemView.findViewById(R.id.tvNumber);
        // With day 1 in cell 10, position 9 is day 1 (present). Position 7 gives 7-10+2 = -1, a
        // blank cell, and position 28 gives day 20, which is a dash with no record.
        for (int p : new int[]{7, 28}) {
            adapter.onBindViewHolder(holder, 9);
            adapter.onBindViewHolder(holder, p);
            assertEquals(p == 7 ? "" : "20", number.getText().toString());
            assertNull(number.getBackground());
            assertEquals(ContextCompat.getColor(grid.getContext(), R.color.blackColor), number.getCurrentTextColor());
            assertFalse(number.getTypeface().isBold());
        }
    }

    /** The month and year lists unanswered (the school's address answers none of them): Check asks for a month. */
    @Test
    public void attendanceTabCheckWithoutTheListsAsksForAMonth() {
        loggedIn();
        prefs.setBaseUrl(server.baseUrl() + "closed/");
        MainActivity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttendanceFragment).findFirst().get().getView();
        // No month can be chosen here, so Check must ask for one.
        tab.findViewById(R.id.btnCheck).performClick();
        waitForToast("Please select Month");
    }

    /** The tab's first totals request answers to its host (an ApiResponse): the current month's totals. */
    @Test
    public void attendanceTabAsksItsFirstTotalsForTheCurrentMonth() throws Exception {
        loggedIn();
        Host host = launch(Host.class);
        // commitNow runs the transaction at once, so the fragment exists before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AttendanceFragment()).commitNow();
        waitFor(() -> host.report != null);
        // The answer reached the host through getResponse with the attandenceDetail tag.
        assertEquals("1", host.report.getResponse());
        AttandenceReportModel.Data data = host.report.getData();
        assertEquals(dataTotals(YearMonth.now().getMonthValue()), Arrays.asList(data.getTotal_present(), data.getTotal_absent(),
                data.getTotal_late(), data.getTotal_holiday(), data.getTotal_half_day()));
    }

    /** A host that keeps the totals answer handed to it. */
    public static class Host extends AppCompatActivity implements ApiResponse {
        AttandenceReportModel report;

        @Override
        public void getResponse(Object response, Object tag) {
            // Answers with any other tag are ignored.
            if (tag.equals("attandenceDetail")) {
                report = (AttandenceReportModel) response;
            }
        }
    }

    /** Cells 0-6 Sun..Sat, blank cells up to firstDay (1-based), then each day coloured by its kind. */
    private static void assertGrid(RecyclerView grid, int firstDay, String codes) {
        // Blank and header cells before day 1, then one cell per code; November gives 8 - 1 + 30 =
        // 37.
        assertEquals(firstDay - 1 + codes.length(), grid.getAdapter().getItemCount());
        List<String> days = Arrays.asList("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat");
        for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
            View cell = grid.findViewHolderForAdapterPosition(p).itemView;
            TextView header = cell.findViewById(R.id.tvMonOther);
            TextView number = cell.findViewById(R.id.tvNumber);
            if (p < 7) {
                assertEquals(View.VISIBLE, header.getVisibility());
                assertEquals(days.get(p), header.getText().toString());
                assertEquals(View.GONE, cell.findViewById(R.id.trFirstLayout).getVisibility());
                continue;
            }
            assertEquals(View.VISIBLE, number.getVisibility());
            // The cell at index firstDay - 1 holds day 1. With firstDay 10, p = 9 gives 1 and p =
            // 7 gives -1, a blank cell.
            int day = p - firstDay + 2;
            assertEquals("cell " + p, day < 1 ? "" : String.valueOf(day), number.getText().toString());
            // Blank cells take '-', which is outside PLAHF, so they expect the plain style.
            char code = day < 1 ? '-' : codes.charAt(day - 1);
            // The position of the code in PLAHF picks the colour. H is black like a plain day but
            // still gets the black circle.
            int colour = "PLAHF".indexOf(code) < 0 ? R.color.blackColor
                    : new int[]{R.color.greenColor, R.color.yellowColor, R.color.redColor, R.color.blackColor, R.color.lightBlueColor}["PLAHF".indexOf(code)];
            assertEquals("day " + day, ContextCompat.getColor(grid.getContext(), colour), number.getCurrentTextColor());
            int circle = "PLAHF".indexOf(code) < 0 ? 0
                    : new int[]{R.drawable.green_circle, R.drawable.yellow_circle, R.drawable.red_circle, R.drawable.black_circle, R.drawable.blue_circle}["PLAHF".indexOf(code)];
            // Codes outside PLAHF expect no background at all.
            if (circle == 0) {
                assertNull("day " + day, number.getBackground());
            } else {
                // getCreatedFromResId gives the drawable resource that the background was loaded
                // from.
                assertEquals("day " + day, circle, shadowOf(number.getBackground()).getCreatedFromResId());
            }
        }
    }

    /** Present, absent, late, holiday, half day as shown. */
    private static List<String> totals(Activity activity) {
        return totals(activity.getWindow().getDecorView());
    }

    private static List<String> totals(View root) {
        return Arrays.asList(text(root, R.id.tvTotalPresent), text(root, R.id.tvTotalAbsent), text(root, R.id.tvTotalLate),
                text(root, R.id.tvTotalHoliday), text(root, R.id.tvHalfday));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The server's rule from the data file: child 101's counts of each kind in that month number, as the totals show them. */
    private static List<String> dataTotals(int month) throws Exception {
        // The path is relative to the directory the tests run in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/school.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The first entry of students is taken to be child 101.
        JsonObject attendance = data.getAsJsonArray("students").get(0).getAsJsonObject().getAsJsonObject("attendance");
        int[] counts = new int[5];
        for (String key : attendance.keySet()) {
            // The part of each key after its fifth character must be the month number. The part
            // before it is not compared, so entries for that month in any year are counted.
            if (Integer.parseInt(key.substring(5)) == month) {
                for (char c : attendance.get(key).getAsString().toCharArray()) {
                    // Counting order PALHF matches the totals' order (present, absent, late,
                    // holiday, half day), unlike the PLAHF order used for colours. Dashes are not
                    // counted.
                    if ("PALHF".indexOf(c) >= 0) {
                        counts["PALHF".indexOf(c)]++;
                    }
                }
            }
        }
        String[] out = new String[5];
        for (int i = 0; i < 5; i++) {
            out[i] = String.valueOf(counts[i]);
        }
        return Arrays.asList(out);
    }
}

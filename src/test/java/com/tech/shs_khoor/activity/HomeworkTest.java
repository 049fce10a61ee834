/*
 * Robolectric tests for the child's homework, classwork and download screens, run against the
 * served data after logging in. Each test launches a screen and waits for a known row text before
 * reading rows, then checks the row texts, the description panel that a row's action icon opens,
 * search filtering, links opened from a description, and downloaded files. The static helpers
 * list, row and download are shared with other test classes. row reads through list, and every
 * screen here finds its list by the same view id.
 */
package com.tech.shs_khoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.StudentHomeworkAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 homework, J21 classwork, J22 downloads. */
public class HomeworkTest extends AppTest {

    @Test
    public void homeworkListedAndTapShowsDescription() {
        loggedIn();
        StudentHomeworkActivity activity = launch(StudentHomeworkActivity.class);
        // Waiting for the last expected subject means both rows are bound before texts flattens
        // the list.
        waitForText(activity, "English");
        List<String> rows = texts(list(activity));
        // containsAll over every row's flattened texts checks values without depending on which
        // row they came from.
        assertTrue(rows.containsAll(List.of("Mathematics", "Class 5", "A", "2026-12-14", "2026-12-16", "2026-12-17", "Evaluated")));
        assertTrue(rows.containsAll(List.of("English", "2026-12-19", "Pending")));
        assertFalse(rows.contains("Science")); // class 8's homework
        // The description panel stays hidden until an item's action icon is tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutBottom).getVisibility());

        // Row 1 is the English homework; its description is the same paragraph shown after the
        // search for English below.
        row(activity, 1).findViewById(R.id.ivAction).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBottom).getVisibility());
        assertEquals("Homework", text(activity, R.id.tvTitle));
        assertEquals("Write a paragraph on My School in 100 words.", text(activity, R.id.tvDescription));

        // The first rows handed to an empty adapter are announced as inserted.
        StudentHomeworkAdapter fresh = new StudentHomeworkAdapter();
        // Each insert notice is recorded as "start+count". Expecting only "0+2" means a single
        // notice covering both rows from position 0. A per-row insert, or a whole-set change,
        // which never calls onItemRangeInserted, would fail the check.
        List<String> inserted = new ArrayList<>();
        fresh.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // homeworkList is the activity's own list of the two rows it shows.
        fresh.setHomeworkList(activity, activity.homeworkList, activity);
        assertEquals(List.of("0+2"), inserted);
    }

    @Test
    public void homeworkSearchNarrowsBySubjectOrSubmissionDateAndTapShowsThatRow() {
        loggedIn();
        StudentHomeworkActivity activity = launch(StudentHomeworkActivity.class);
        waitForText(activity, "English");
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();

        // On a device performFiltering runs on the filter thread, so it must leave the shown rows to publishResults.
        Filter filter = ((StudentHomeworkAdapter) list(activity).getAdapter()).getFilter();
        // performFiltering is called directly, outside the filter's queue. The count staying at 2
        // shows that this call alone does not change the rows on screen.
        ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "ENG"));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Passing false only changes the query text, so the narrowing comes from the text change.
        // The uppercase "ENG" still matching "English" shows the match ignores case.
        search.setQuery("ENG", false);
        waitFor(() -> texts(list(activity)).contains("English") && !texts(list(activity)).contains("Mathematics"));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        row(activity, 0).findViewById(R.id.ivAction).performClick();
        assertEquals("Write a paragraph on My School in 100 words.", text(activity, R.id.tvDescription));

        // 2026-12-16 is the maths submission date and only the English homework date
        search.setQuery("2026-12-16", false);
        waitFor(() -> texts(list(activity)).contains("Mathematics"));
        // English is left out even though its homework date is 2026-12-16, so only the submission
        // date is searched.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        row(activity, 0).findViewById(R.id.ivAction).performClick();
        // Row 0 is now the maths homework, so the panel shows its description.
        assertEquals("Solve exercise 4.2, questions 1 to 10.", text(activity, R.id.tvDescription));

        // An empty query brings back both rows.
        search.setQuery("", false);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
    }

    @Test
    public void homeworkDownloadSavesPdfAndImage() throws Exception {
        loggedIn();
        StudentHomeworkActivity activity = launch(StudentHomeworkActivity.class);
        waitForText(activity, "English");
        // Row 0's attachment is a PDF that goes to Downloads with one toast. Row 1's is an image
        // that goes to Pictures with another toast.
        download(row(activity, 0).findViewById(R.id.ivdownload), "Downloaded to ", Environment.DIRECTORY_DOWNLOADS, "attachment.pdf");
        download(row(activity, 1).findViewById(R.id.ivdownload), "Image saved to ", Environment.DIRECTORY_PICTURES, "notes.png");
    }

    @Test
    public void classworkListedTapShowsDescriptionAndDownloadSavesPdf() throws Exception {
        loggedIn();
        StudentClassWorkActivity activity = launch(StudentClassWorkActivity.class);
        waitForText(activity, "Science");
        List<String> rows = texts(list(activity));
        assertTrue(rows.containsAll(List.of("Science", "Class 5", "A", "2026-12-15", "2026-12-16", "Evaluated")));
        // The count check also rules out extra rows that a containsAll check would miss.
        assertEquals(1, list(activity).getAdapter().getItemCount()); // class 8's classwork not listed

        row(activity, 0).findViewById(R.id.ivAction).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBottom).getVisibility());
        assertEquals("Classwork", text(activity, R.id.tvTitle));
        assertEquals("Class notes on the water cycle.", text(activity, R.id.tvDescription));

        download(row(activity, 0).findViewById(R.id.ivdownload), "Downloaded to ", Environment.DIRECTORY_DOWNLOADS, "attachment.pdf");
    }

    @Test
    public void descriptionTapOpensOnlyThatItemsLink() {
        // The served JSON is edited before the screens are launched, so they load these
        // descriptions.
        JsonObject data = AccountTest.serverData(server);
        data.getAsJsonArray("homework").get(0).getAsJsonObject().addProperty("description", "<p>Sheet at http://example.com/maths.pdf today</p>");
        JsonArray classwork = data.getAsJsonArray("classwork");
        classwork.get(0).getAsJsonObject().addProperty("description", "<p>Notes at http://example.com/water.pdf today</p>");
        // deepCopy makes the added row its own object. Adding the same object twice would give
        // both rows the www description.
        JsonObject wwwOnly = classwork.get(0).getAsJsonObject().deepCopy();
        wwwOnly.addProperty("description", "<p>Notes at www.example.com/rain today</p>");
        classwork.add(wwwOnly);
        loggedIn();
        StudentHomeworkActivity homework = launch(StudentHomeworkActivity.class);
        waitForText(homework, "English");
        assertEquals("http://example.com/maths.pdf", openedLink(homework, 0));
        assertNull(openedLink(homework, 1)); // no link in the English homework

        StudentClassWorkActivity activity = launch(StudentClassWorkActivity.class);
        waitForText(activity, "Science");
        // Two rows now: the original classwork and its copy.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("http://example.com/water.pdf", openedLink(activity, 0));
        assertEquals("http://www.example.com/rain", openedLink(activity, 1));
    }

    /** Taps the row's item, then the description panel's text: the link that opened, or null. */
    private static String openedLink(Activity activity, int position) {
        // Opening the row first fills the panel with that item's description. The tap on the panel
        // can then only reach that item's link.
        row(activity, position).findViewById(R.id.ivAction).performClick();
        activity.findViewById(R.id.tvDescription).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call cannot see it
        // again.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }

    @Test
    public void downloadListsShowTheChildsFiles() {
        loggedIn();
        AssignmentActivity assignments = launch(AssignmentActivity.class);
        waitForText(assignments, "Fractions practice sheet");
        // Assignment rows read title, class, section and date.
        assertEquals(List.of("Fractions practice sheet", "Class 5", "A", "2026-12-10"), texts(row(assignments, 0)));
        assertEquals(1, list(assignments).getAdapter().getItemCount());

        // Each entry holds a title, the type label and a date. The expected row puts the label
        // between the title and the class.
        String[][] lists = {{"Water cycle chart", "Study Material", "2026-12-08"},
                {"Syllabus 2026-27, Class 5", "Syllabus", "2026-04-01"}, {"Winter break circular", "Other", "2026-12-12"}};
        // Screen types are matched by index to the entries in lists.
        List<Class<? extends Activity>> types = List.of(StudyMaterialActivity.class, SyllabusActivity.class, OtherDownloadActivity.class);
        for (int i = 0; i < lists.length; i++) {
            Activity activity = launch(types.get(i));
            waitForText(activity, lists[i][0]);
            assertEquals(List.of(lists[i][0], lists[i][1], "Class 5", "A", lists[i][2]), texts(row(activity, 0)));
            assertEquals(1, list(activity).getAdapter().getItemCount()); // class 8's row not listed
        }
    }

    @Test
    public void downloadsSavePdfAndImage() throws Exception {
        loggedIn();
        AssignmentActivity assignments = launch(AssignmentActivity.class);
        waitForText(assignments, "Fractions practice sheet");
        download(row(assignments, 0).findViewById(R.id.ivdownload), "Downloaded to ", Environment.DIRECTORY_DOWNLOADS, "attachment.pdf");
        StudyMaterialActivity study = launch(StudyMaterialActivity.class);
        waitForText(study, "Water cycle chart");
        download(row(study, 0).findViewById(R.id.ivdownload), "Image saved to ", Environment.DIRECTORY_PICTURES, "notes.png");
    }

    /** Taps a download icon, waits for its toast and checks it names the file, which holds the served bytes. */
    static void download(View icon, String toastPrefix, String folder, String name) throws Exception {
        // The path the app is expected to name in its toast and write to.
        File expected = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        // Deleting first stops a file left by an earlier download from passing the byte
        // comparison.
        expected.delete();
        // Resetting stops an earlier toast from meeting the wait.
        ShadowToast.reset();
        icon.performClick();
        // String.valueOf turns a missing toast (null) into text, so startsWith does not throw
        // while waiting.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toastPrefix));
        assertEquals(toastPrefix + expected.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The saved bytes must equal the same-named file under stubs/server/files.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files", name)), Files.readAllBytes(expected.toPath()));
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerviewCommon);
    }

    static View row(Activity activity, int position) {
        // Only positions that are bound and laid out have a view holder. For any other position
        // the lookup returns null and .itemView throws.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // Trimming keeps surrounding whitespace in the shown text out of the comparisons.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }
}

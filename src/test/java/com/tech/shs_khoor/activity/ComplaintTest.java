/*
 * Exercises the complaint screens under Robolectric against the server that AppTest provides: the
 * list's rows and status colours, the form's contact pick, image attach and submit, and the
 * refusal of empty required fields. A submission is checked in three ways: in the server's own
 * complaint list read through complaints(), by fetching the uploaded file back, and by reopening
 * the list activity. The nested Contacts provider is registered under the contacts authority, so a
 * pick result resolves to one fixed phone row. field and statusColour read views by id, and each
 * test starts from loggedIn().
 */
package com.tech.shs_khoor.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static com.tech.shs_khoor.activity.HomeworkTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 complaints. */
public class ComplaintTest extends AppTest {

    @Test
    public void complaintListShowsNumberTypeDateAndStatusColour() {
        loggedIn();
        ComplainListActivity activity = launch(ComplainListActivity.class);
        waitForText(activity, "Transport");
        // Rows 0 and 1 are the two complaints the server already holds for the child, each
        // compared as number, status, type and date.
        assertEquals(List.of("1", "Success", "Transport", "2026-12-02"), texts(row(activity, 0)));
        assertEquals(List.of("2", "On Process", "Fees", "2026-12-09"), texts(row(activity, 1)));
        // The status text colour follows the status: "Success" is green and "On Process" is
        // orange. A new complaint's "Requested" is red, which the second test checks.
        assertEquals(activity.getColor(R.color.greenColor), statusColour(activity, 0));
        assertEquals(activity.getColor(R.color.orangeColor), statusColour(activity, 1));
    }

    @Test
    public void complaintWithPickedContactAndImageIsStoredAndListed() throws Exception {
        loggedIn();
        // Registering the provider under ContactsContract.AUTHORITY routes the activity's contact
        // query to Contacts rather than to a real contacts store.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        ComplaintActivity activity = launch(ComplaintActivity.class);
        Spinner types = activity.findViewById(R.id.spinnerComplainType);
        // The spinner's adapter is set some time after launch, so the test waits for it before
        // reading the four types.
        waitFor(() -> types.getAdapter() != null);
        assertEquals(List.of("Transport", "Fees", "Teaching", "Other"), List.of(types.getAdapter().getItem(0),
                types.getAdapter().getItem(1), types.getAdapter().getItem(2), types.getAdapter().getItem(3)));
        // Position 2 is "Teaching", which the stored complaint's complaint_type must match later.
        types.setSelection(2);

        activity.findViewById(R.id.ivSelectContact).performClick();
        // The contact icon must start a pick on the phone content URI. The result is fed back as
        // one phone row's URI, and Contacts answers it whatever the row id is.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        // Contacts returns the number for the NUMBER column and the name for every other column,
        // so both fields are filled from one row.
        assertEquals("Neha Verma", field(activity, R.id.etName).getText().toString());
        assertEquals("9876500012", field(activity, R.id.etPhone).getText().toString());

        shadowOf(getMainLooper()).idle(); // the bound click listener takes one click a frame
        activity.findViewById(R.id.btnSelectFile).performClick();
        Intent image = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, image.getAction());
        // The picked image's bytes come from this file, and the uploaded copy is later compared
        // with it byte for byte.
        File photo = new File("stubs/server/files/gallery3.png");
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A31"); // as the picker answers
        // Without a registered supplier the shadow resolver has no stream for this URI. The
        // supplier opens the file afresh on each read, and a missing file fails the test as an
        // AssertionError because the lambda cannot throw a checked exception.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(photo);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(activity).receiveResult(image, Activity.RESULT_OK, new Intent().setData(picked));
        // One attached image gives one row in the file list.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerviewFile)).getAdapter().getItemCount());

        field(activity, R.id.etEmail).setText("neha.verma@mail.example");
        field(activity, R.id.etDiscription).setText("The maths teacher was absent all week.");
        field(activity, R.id.etNote).setText("Class 5 A");
        // The main looper is idled before sending so that the send button accepts the click, as
        // with the file button above.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btnSend).performClick();
        waitForToast("Complaint submitted");
        // isFinishing shows that the form closed itself after the success toast.
        assertTrue(activity.isFinishing());

        // the server keeps each field under its own name, and the picked image
        JsonObject stored = complaints().get(2).getAsJsonObject();
        // Index 2 is the third complaint, after the two already stored. It gets id 3, status
        // stored as 1 and today's date, and each named column is compared as a string in the
        // listed key order.
        assertEquals(List.of("3", "1", "Teaching", LocalDate.now().toString(), "The maths teacher was absent all week.",
                "Neha Verma", "9876500012", "neha.verma@mail.example", "Class 5 A"),
                List.of("id", "status", "complaint_type", "date", "description", "name", "contact", "email", "note")
                        .stream().map(key -> stored.get(key).getAsString()).collect(Collectors.toList()));
        // The upload is fetched back over HTTP under the name the server gave it for complaint 3,
        // and the stream is closed by try-with-resources.
        try (InputStream in = new URL(server.baseUrl() + "uploads/3_1_complain_image_1").openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        // A fresh launch reloads the list from the server, so the new complaint appears as row 2
        // with status 1 shown as "Requested".
        ComplainListActivity listed = launch(ComplainListActivity.class);
        waitForText(listed, "Teaching");
        assertEquals(List.of("3", "Requested", "Teaching", LocalDate.now().toString()), texts(row(listed, 2)));
        assertEquals(listed.getColor(R.color.redColor), statusColour(listed, 2));
    }

    @Test
    public void emptyRequiredFieldIsRefused() throws Exception {
        loggedIn();
        ComplaintActivity activity = launch(ComplaintActivity.class);
        waitFor(() -> ((Spinner) activity.findViewById(R.id.spinnerComplainType)).getAdapter() != null);
        // These are the four fields the form must refuse when blank; the note field is not among
        // them.
        int[] required = {R.id.etName, R.id.etPhone, R.id.etEmail, R.id.etDiscription};
        // Each pass blanks exactly one required field and fills the other three with "x", so each
        // field's check is exercised on its own.
        for (int empty : required) {
            for (int id : required) {
                field(activity, id).setText(id == empty ? "" : "x");
                // Earlier errors are cleared so that the assertion below can only see an error set
                // by this pass's click.
                field(activity, id).setError(null);
            }
            shadowOf(getMainLooper()).idle(); // the bound click listener takes one click a frame
            activity.findViewById(R.id.btnSend).performClick();
            assertNotNull(field(activity, empty).getError());
        }
        // After pending work settles, no toast, no finish and still only two stored complaints
        // show that none of the four refused sends reached the server.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(2, complaints().size());
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns the text colour of the status TextView in the given row of the list.
     */
    private static int statusColour(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tvStatus)).getCurrentTextColor();
    }

    /** Child 101's complaints as the server lists them. */
    private JsonArray complaints() throws Exception {
        // complaints() sends id=101 as the request body and returns the "data" array of the JSON
        // reply. setDoOutput(true) turns the connection into a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "apischool/complaintList").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write("id=101".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read as UTF-8 and then parsed as one JSON object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** The device's contacts: one phone entry, Neha Verma. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the caller's projection, so whatever columns the
            // activity asks for come back.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Only the NUMBER column gets the phone number; every other column, including any
                // id or display name, gets the name.
                values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? "9876500012" : "Neha Verma";
            }
            // Exactly one row is returned per query, whatever the URI, selection or sort order.
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining provider methods do nothing; the test only needs query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

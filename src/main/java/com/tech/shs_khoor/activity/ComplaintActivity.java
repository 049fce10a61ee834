/*
 * Collects a complaint and sends it as one multipart request. onCreate sets up a horizontal image
 * strip over imageList and asks for the complaint types with the "complainType" tag. getResponse
 * fills the spinner from those types in the order of complainTypeList, so a spinner position is
 * also an index into that list. The file button and the contact icon start pickers whose results
 * arrive in onActivityResult, which either appends an image URI or copies a contact's name and
 * number into the form. Send checks the required fields, reads every picked image into memory and
 * posts everything with the "addComplain" tag.
 */
package com.tech.shs_khoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.AddComplainImageAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.BaseModel;
import com.tech.shs_khoor.model.ComplainTypeModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;
import com.tech.shs_khoor.util.Validation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Form for a new complaint about the child id stored in preferences: type from the server, name
 * and phone typed or picked from the contacts, email, description, note and picked images. Send
 * posts it all as one multipart request.
 */
public class ComplaintActivity extends AppCompatActivity implements View.OnClickListener, ApiResponse {

    /**
     * Request codes that let onActivityResult tell which picker returned, so the two values must
     * differ.
     */
    private static final int PICK_IMAGE = 1;
    private static final int PICK_CONTACT = 2;

    @BindView(R.id.spinnerComplainType)
    Spinner spinnerComplainType;
    @BindView(R.id.btnSelectFile)
    Button btnSelectFile;
    @BindView(R.id.recyclerviewFile)
    RecyclerView recyclerviewFile;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etDiscription)
    EditText etDiscription;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.ivSelectContact)
    ImageView ivSelectContact;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnSend)
    Button btnSend;

    SharePreferenceClass prefs;
    /**
     * Replaced by the server's list in getResponse. Its order matches the spinner rows, which
     * addComplain relies on to turn a position into an id.
     */
    ArrayList<ComplainTypeModel.Data> complainTypeList;
    // Picked images as URI strings. The adapter holds this same list, so its delete icon removes
    // the entry here too.
    ArrayList<String> imageList;
    /**
     * Told to redraw after each added image, because imageList is changed here directly and not
     * through the adapter.
     */
    AddComplainImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        complainTypeList = new ArrayList<>();
        imageList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Complain");

        // A horizontal strip, so the picked images appear side by side under the file button.
        recyclerviewFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new AddComplainImageAdapter(this, imageList);
        recyclerviewFile.setAdapter(imageAdapter);

        // The types are requested once per creation. Until the reply arrives the spinner is empty,
        // and a send at that point carries an empty type.
        getComplainType();
    }

    private void getComplainType() {
        if (ConnectionDetector.isConnectingToInternet(ComplaintActivity.this)) {
            new CommanAsynkTask(ComplaintActivity.this).getComplainType(prefs.getChildId(), "complainType");
        } else {
            Toast.makeText(ComplaintActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @OnClick({R.id.btnSelectFile, R.id.ivSelectContact, R.id.btnSend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSelectFile:
                // ACTION_GET_CONTENT with an image type returns a single image per pick, because
                // onActivityResult reads only data.getData().
                Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                imageIntent.setType("image/*");
                startActivityForResult(imageIntent, PICK_IMAGE);
                break;
            case R.id.ivSelectContact:
                // Picking from phone-number rows makes the returned URI point at one number row,
                // whose name and number onActivityResult reads.
                Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(contactIntent, PICK_CONTACT);
                break;
            case R.id.btnSend:
                // A failed check only stops the send; the form and the picked images stay as they
                // are.
                if (isValid()) {
                    addComplain();
                }
                break;
        }
    }

    /**
     * Name, phone, email and description are required. The note and the images are not.
     */
    private boolean isValid() {
        // The checks run in this order and stop at the first empty field. For example, with name
        // and email both empty, only the name is checked on that tap.
        if (!Validation.isFieldNotEmpty(etName)) {
            return false;
        }
        if (!Validation.isFieldNotEmpty(etPhone)) {
            return false;
        }
        if (!Validation.isFieldNotEmpty(etEmail)) {
            return false;
        }
        if (!Validation.isFieldNotEmpty(etDiscription)) {
            return false;
        }
        return true;
    }

    private void addComplain() {
        if (ConnectionDetector.isConnectingToInternet(ComplaintActivity.this)) {
            // The chosen spinner row gives the type id. With no types loaded it is sent empty.
            String complainType = "";
            // An empty spinner reports -1, which the bounds check also rejects. For example, with
            // three types loaded and position 1 chosen, the id of complainTypeList.get(1) is sent.
            int position = spinnerComplainType.getSelectedItemPosition();
            if (position >= 0 && position < complainTypeList.size()) {
                complainType = complainTypeList.get(position).getId();
            }
            MultipartBody.Part[] files;
            try {
                // Every image is read before anything is sent. If any one cannot be read, the user
                // sees a toast and no request goes out.
                files = getFileParts();
            } catch (IOException e) {
                Toast.makeText(ComplaintActivity.this, "Could not read the selected file", Toast.LENGTH_SHORT).show();
                return;
            }
            // Unlike the type request, this one passes the child id as an int parsed from the
            // stored text.
            new CommanAsynkTask(ComplaintActivity.this).addComplain(Integer.parseInt(prefs.getChildId()), "addComplain",
                    complainType,
                    etName.getText().toString().trim(),
                    etPhone.getText().toString().trim(),
                    etEmail.getText().toString().trim(),
                    etDiscription.getText().toString().trim(),
                    etNote.getText().toString().trim(),
                    files);
        } else {
            Toast.makeText(ComplaintActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One "files" part per picked image, holding the bytes the content resolver gives for its URI.
     */
    private MultipartBody.Part[] getFileParts() throws IOException {
        // One slot per image, so with no images an empty array is sent. Two images become parts
        // named complain_image_1 and complain_image_2, both under the field "files".
        MultipartBody.Part[] parts = new MultipartBody.Part[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            Uri uri = Uri.parse(imageList.get(i));
            String type = getContentResolver().getType(uri);
            if (type == null) {
                type = "image/*";
            }
            // The whole file is held in memory as a byte array before it becomes the part body.
            RequestBody body = RequestBody.create(MediaType.parse(type), readBytes(uri));
            parts[i] = MultipartBody.Part.createFormData("files", "complain_image_" + (i + 1), body);
        }
        return parts;
    }

    private byte[] readBytes(Uri uri) throws IOException {
        // A null stream is turned into an IOException, so addComplain treats it like any
        // unreadable file.
        InputStream inputStream = getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("No stream for " + uri);
        }
        // try-with-resources closes the buffered source, and with it the underlying stream, even
        // if reading fails.
        try (BufferedSource source = Okio.buffer(Okio.source(inputStream))) {
            return source.readByteArray();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a URI is ignored, whichever picker it came from.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PICK_IMAGE) {
            // Nothing checks for duplicates, so picking the same image twice adds it twice and
            // sends it twice.
            imageList.add(data.getData().toString());
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == PICK_CONTACT) {
            // The query asks only for the two columns read below.
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty cursor leaves both fields
                    // unchanged.
                    if (cursor.moveToFirst()) {
                        etName.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                        etPhone.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a column throws.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        // The tag tells the replies apart; it must match the strings passed in getComplainType and
        // addComplain.
        if (requestType.equals("complainType")) {
            ComplainTypeModel model = (ComplainTypeModel) result;
            if (model.getResponse().equalsIgnoreCase("1")) {
                complainTypeList = model.getData();
                // The names are added in list order, so spinner row i shows
                // complainTypeList.get(i).
                ArrayList<String> typeNames = new ArrayList<>();
                for (int i = 0; i < complainTypeList.size(); i++) {
                    typeNames.add(complainTypeList.get(i).getComplaint_type());
                }
                ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeNames);
                typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerComplainType.setAdapter(typeAdapter);
            } else {
                Toast.makeText(ComplaintActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestType.equals("addComplain")) {
            BaseModel model = (BaseModel) result;
            // The server's msg is shown for both success and refusal.
            Toast.makeText(ComplaintActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            // A stored complaint closes the form. A refusal keeps it for another try.
            if (model.getResponse().equalsIgnoreCase("1")) {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Fetches the school profile when the screen is created and fills four text views from the reply.
 * onCreate binds the views, sets up the toolbar and calls getSchoolDetail, which sends the request
 * only when a connection is reported. getResponse reads the "response" flag. On success it copies
 * the four values through getValue; otherwise it toasts the server's "msg".
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

/**
 * Shows the school's name, address, phone and email from getSchoolData. The answer is a raw
 * JsonObject whose "data" object holds those keys.
 */
public class AboutSchoolActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;

    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_school);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated. Before this call the four text view fields are still null.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected turns into
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("About School");

        // Runs on every onCreate, so a screen recreated by the system fetches the profile again.
        getSchoolDetail();
    }

    private void getSchoolDetail() {
        if (ConnectionDetector.isConnectingToInternet(AboutSchoolActivity.this)) {
            // The request takes no arguments and comes back with an empty tag.
            new CommanAsynkTask(AboutSchoolActivity.this).getSchoolDetail();
        } else {
            Toast.makeText(AboutSchoolActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        JsonObject jsonObject = (JsonObject) result;
        // Only the string "1" counts as success. Any other value, such as "0", leaves the text
        // views untouched and shows "msg" in a toast.
        if (jsonObject.get("response").getAsString().equals("1")) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            tvSchoolName.setText(getValue(data, "name"));
            tvAddress.setText(getValue(data, "address"));
            tvPhone.setText(getValue(data, "phone"));
            tvEmail.setText(getValue(data, "email"));
        } else {
            Toast.makeText(AboutSchoolActivity.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A key that is absent or null shows as an empty text.
     */
    private String getValue(JsonObject data, String key) {
        // has() is false for a missing key, and isJsonNull() catches an explicit null. For
        // example, {"phone": null} gives "", while {"phone": 12345} gives "12345", because
        // getAsString also returns a number as text.
        if (data.has(key) && !data.get(key).isJsonNull()) {
            return data.get(key).getAsString();
        }
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finishing, the item is still passed to super, and its result is returned.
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

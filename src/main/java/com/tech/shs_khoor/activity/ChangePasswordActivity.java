/*
 * Lets a signed-in user change their password and then signs them out. Save runs isValid, then
 * sends the child id with the trimmed old and new passwords. A successful reply starts a logout
 * request for the stored user id. The logout reply clears the saved user and student details and
 * opens LoginActivity. When a reply does not report success, its server message is toasted.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.ChangePasswordModule;
import com.tech.shs_khoor.model.LogoutModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

public class ChangePasswordActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.oldPinEdt)
    EditText oldPinEdt;
    @BindView(R.id.newPinEdt)
    EditText newPinEdt;
    @BindView(R.id.confirmPinEdt)
    EditText confirmPinEdt;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Source of the child id and user id that are sent; several of its values are cleared again on
     * logout.
     */
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Password");

        // Validation runs on each Save, and the request is sent only if all three fields hold text.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    changePassword();
                }
            }
        });

    }

    private void changePassword() {
        // Without a connection only a toast appears and nothing is sent.
        if (ConnectionDetector.isConnectingToInternet(ChangePasswordActivity.this)) {
            // The child id and both passwords go out, with tag "password". The reply arrives in getResponse.
            new CommanAsynkTask(ChangePasswordActivity.this).changePassword(prefs.getChildId(), oldPinEdt.getText().toString().trim(), newPinEdt.getText().toString().trim(), "password");
        } else {
            Toast.makeText(ChangePasswordActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the fields in order and toasts only for the first empty one. confirmPinEdt only has
     * to be non-empty here, and its text is not part of the request.
     */
    public boolean isValid() {
        if (oldPinEdt.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Old Password Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (newPinEdt.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "New Password Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (confirmPinEdt.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Confirm Password Required", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void getResponse(Object response, Object tag) {
        if (tag.equals("password")) {
            ChangePasswordModule changePasswordModule = (ChangePasswordModule) response;
            // The change reply's response is compared as a number, while the logout reply's is
            // compared as text. At this point the server has reported the change; if the
            // connection is gone now, the user stays on this screen, still signed in locally.
            if (changePasswordModule.getResponse() == 1) {
                if (ConnectionDetector.isConnectingToInternet(ChangePasswordActivity.this)) {
                    new CommanAsynkTask(ChangePasswordActivity.this).getLogout(String.valueOf(prefs.getUserId()), "logout");

                } else {
                    Toast.makeText(ChangePasswordActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(ChangePasswordActivity.this, changePasswordModule.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("logout")) {
            LogoutModel logoutModel = (LogoutModel) response;
            if (logoutModel.getResponse().equalsIgnoreCase("1")) {
                // Clears the student name and image, child id, user image, user id (set to 0) and
                // user name before leaving.
                prefs.setStudentName("");
                prefs.setStudentImage("");
                prefs.setChildId("");
                prefs.setUserImage("");
                prefs.setUserId(0);
                prefs.setUserName("");
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP closes any activities above an existing LoginActivity in the task, and
                // finish removes this screen, so Back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            } else {
                Toast.makeText(this, logoutModel.getMsg(), Toast.LENGTH_SHORT).show();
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

/*
 * Signs a user in with an email field and a password, then moves on to choosing a child. onCreate
 * copies the saved base URL into the shared Constant.BASE_URL, loads the stored school logo and
 * starts fetching a Firebase instance token in the background. Tapping login checks that both
 * fields are filled and that a connection exists, then sends the trimmed fields and the token
 * under the tag "login". getResponse saves the user's details to preferences and opens
 * SelectChindranActivity with the reply's child list, or shows the server's message.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.LoginModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;
import com.tech.shs_khoor.util.Validation;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,ApiResponse {

    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.ivSchoolLogo)
    ImageView ivSchoolLogo;
    SharePreferenceClass pref;
    /**
     * Set only when the token task succeeds; until then, or after a failure, it is null and login
     * sends null.
     */
    String fcmToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        pref=new SharePreferenceClass(this);
        // Copies the saved base URL into a static value shared across the app, before any request
        // is made here.
        Constant.BASE_URL=pref.getBaseUrl();

        Picasso.with(LoginActivity.this).load(pref.getSchoolLogo()).into(ivSchoolLogo);

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // A failed task returns early and leaves fcmToken null.
                if (!task.isSuccessful()) {
                    return;
                }
                fcmToken = task.getResult().getToken();
            }
        });

    }

    @Override
    @OnClick({R.id.btnLogin})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnLogin:
                if(isValid()){
                    if(ConnectionDetector.isConnectingToInternet(LoginActivity.this)){
                        new CommanAsynkTask(LoginActivity.this).getLoginDetail(etEmail.getText().toString().trim(),
                                etPassword.getText().toString().trim(),
                                fcmToken, "login");
                    }else{
                        Toast.makeText(LoginActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Stops at the first empty field, so the password is checked only when the email field has
     * text.
     */
    private boolean isValid() {
        if (!Validation.isFieldNotEmpty(etEmail)) {
            return false;
        }
        if (!Validation.isFieldNotEmpty(etPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        LoginModel model = (LoginModel)result;
        // "1" in any case marks a successful login; anything else shows the server's message.
        if(model.getResponse().equalsIgnoreCase("1")) {
            pref.setUserName(model.getUser_data().getUsername());
            pref.setUserImage(model.getUser_data().getImage());
            pref.setSchoolName(model.getUser_data().getSch_name());
            // Integer.parseInt throws NumberFormatException if the id is not a whole number, such
            // as "12a"; otherwise the id is stored as an int.
            pref.setUserId((Integer.parseInt(model.getUser_data().getId())));
            pref.setStudentImage(model.getUser_data().getImage());

            Intent intent=new Intent(LoginActivity.this, SelectChindranActivity.class);
            // The key "ChildranList" must match the key the next screen reads the child list from.
            intent.putExtra("ChildranList", model.getParent_childs());
            startActivity(intent);
            // finish removes the login screen, so pressing back on the next screen does not return
            // here.
            finish();
        }
        else {
            Toast.makeText(LoginActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}

package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;
import com.tech.shs_khoor.util.Validation;

/**
 * School-code screen shown on a first launch. A known code saves the school's base URL and logo
 * and opens the login screen.
 */
public class BaseUrlActivity extends AppCompatActivity implements View.OnClickListener, ApiResponse {

    @BindView(R.id.etSchoolCode)
    EditText etSchoolCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    SharePreferenceClass prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_url);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        // This is the first screen of the app, so the toolbar has a title but no up arrow.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("School Code");
    }

    @Override
    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // An empty code is refused on the field itself and nothing is sent.
                if (Validation.isFieldNotEmpty(etSchoolCode)) {
                    if (ConnectionDetector.isConnectingToInternet(BaseUrlActivity.this)) {
                        // The lookup goes to the initial Constant.BASE_URL.
                        new CommanAsynkTask(BaseUrlActivity.this).getSchoolCode(etSchoolCode.getText().toString().trim(), "schoolCode");
                    } else {
                        Toast.makeText(BaseUrlActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        JsonObject jsonObject = (JsonObject) result;
        if (jsonObject.get("response").getAsString().equals("1")) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            String baseUrl = data.get("base_url").getAsString();
            prefs.setBaseUrl(baseUrl);
            prefs.setSchoolLogo(data.get("school_logo").getAsString());
            // Every later request goes to the school's own base URL.
            Constant.BASE_URL = baseUrl;

            startActivity(new Intent(BaseUrlActivity.this, LoginActivity.class));
            finish();
        } else {
            Toast.makeText(BaseUrlActivity.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
        }
    }
}

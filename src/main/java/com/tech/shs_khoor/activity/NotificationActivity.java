/*
 * Shows the user's notice list. onCreate sets up the toolbar, the stored base URL, a Retrofit
 * service and a blocking progress dialog, then getNotifications requests notices for the stored
 * user id. getResponse fills the RecyclerView when the server reports success with items, shows
 * the no-data text for an empty list, and otherwise toasts the server's message.
 */
package com.tech.shs_khoor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.NotificationBoardAdapter;
import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.interfaces.GetDataService;
import com.tech.shs_khoor.model.NotificationBoardModel;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    SharePreferenceClass prefs;
    ProgressDialog pd;
    ArrayList<NotificationBoardModel.Data> noticeList;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    private GetDataService mService;
    private String mParam1, mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notification");

        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        // Overwrites the shared static BASE_URL with the stored one, so any later reader of
        // Constant.BASE_URL, in this screen or another, sees this value.
        Constant.BASE_URL = prefs.getBaseUrl();
        noticeList = new ArrayList<NotificationBoardModel.Data>();

        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        pd = new ProgressDialog(this);
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        // Non-cancelable, so the dialog stays up until the onResponse or onFailure callback
        // dismisses it.
        pd.setCancelable(false);

        getNotifications();

    }

    private void getNotifications() {
        // Offline, only a toast is shown and nothing is requested, so the list stays empty with no
        // retry.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            Call<NotificationBoardModel> call = mService.getNotification(String.valueOf(prefs.getUserId()));
            pd.show();
            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, which lets them touch the dialog and views.
            call.enqueue(new Callback<NotificationBoardModel>() {
                @Override
                public void onResponse(Call<NotificationBoardModel> call, Response<NotificationBoardModel> response) {
                    pd.dismiss();
                    // For a non-2xx status the dialog is dismissed and nothing else happens: no
                    // toast and no list update.
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "notification");
                    }
                }

                @Override
                public void onFailure(Call<NotificationBoardModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(NotificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

    }

    public void getResponse(Object data, Object flag) {
        NotificationBoardModel response = (NotificationBoardModel) data;
        // The server signals success with response "1", compared ignoring case; any other value
        // shows msg instead.
        if (response.getResponse().equalsIgnoreCase("1")) {
            noticeList = response.getData();
            // An empty list swaps the RecyclerView for tvNodata; a non-empty one gets a fresh
            // layout manager and adapter on each call.
            if (noticeList.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                NotificationBoardAdapter adapter = new NotificationBoardAdapter(this, noticeList);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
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

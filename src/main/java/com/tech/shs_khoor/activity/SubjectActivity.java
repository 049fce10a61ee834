/*
 * Fetches the subjects for the child id held in preferences and lists them through SubjectAdapter,
 * or shows a no-data text for an empty answer. onCreate binds the views, sets the toolbar and
 * calls getList. getList checks connectivity before asking CommanAsynkTask for the list, and the
 * answer returns in getResponse, which reads the result but not requestType. The flow matches
 * StudyMaterialActivity, but here the title and the request are fixed rather than overridable.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.SubjectAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.SubjectModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists the subjects of the child id stored in preferences, with each teacher's type, phone and email.
 */
public class SubjectActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Created in onCreate before getList, which reads the child id from it.
     */
    SharePreferenceClass prefs;

    /**
     * Replaced whole by the server's list on each successful answer; SubjectAdapter gets that same
     * list.
     */
    ArrayList<SubjectModel.Data> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        dataList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Subject List");

        getList();
    }

    private void getList() {
        if (ConnectionDetector.isConnectingToInternet(SubjectActivity.this)) {
            // Sends the child id with the tag "subject". getResponse casts the answer to
            // SubjectModel, so this must stay the only request this screen makes.
            new CommanAsynkTask(SubjectActivity.this).getSubject(prefs.getChildId(), "subject");
        } else {
            Toast.makeText(SubjectActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        SubjectModel model = (SubjectModel) result;
        // Only a response of "1", in any letter case, counts as success; otherwise the server's
        // msg is toasted and the views stay unchanged.
        if (model.getResponse().equalsIgnoreCase("1")) {
            dataList = model.getData();
            // An empty list hides the RecyclerView and shows the no-data text.
            if (dataList.size() != 0) {
                // A new layout manager and adapter are set on every successful answer, so a later
                // answer replaces the rows instead of appending.
                LinearLayoutManager layoutManager = new LinearLayoutManager(SubjectActivity.this);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                SubjectAdapter adapter = new SubjectAdapter(SubjectActivity.this, dataList);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(SubjectActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen, and the event is still passed to super.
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

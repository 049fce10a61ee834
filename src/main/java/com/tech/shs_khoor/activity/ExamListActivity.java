/*
 * Shows the exam schedule for the stored class and section in a list, or a no-data message when
 * the schedule is empty. onCreate requests the schedule through CommanAsynkTask, using the class
 * and section ids from SharePreferenceClass. The result arrives in getResponse, which expects an
 * ExamModel and passes its schedule list to an ExamScheduleAdapter on the RecyclerView.
 */
package com.tech.shs_khoor.activity;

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
import com.tech.shs_khoor.adapter.ExamScheduleAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.ExamModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class ExamListActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;
    /**
     * Holds the list object from the latest ExamModel response. The adapter is given this same
     * list.
     */
    ArrayList<ExamModel.Data.ExamSchedule> examList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(ExamListActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Exam Schedule");

        getExamSchedule();
    }

    private void getExamSchedule() {
        if (ConnectionDetector.isConnectingToInternet(ExamListActivity.this)) {
            // The "examList" tag is sent, but getResponse does not check it.
            new CommanAsynkTask(ExamListActivity.this).examSchedule(prefs.getClassId(), prefs.getSectionId(), "examList");
        } else {
            Toast.makeText(ExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object result, Object tag) {

        // Every response is cast to ExamModel without checking the tag, so any other result type
        // would fail this cast.
        ExamModel model = (ExamModel) result;
        if (model.getResponse().equalsIgnoreCase("1")) {
            examList = model.getData().getExamSchedule();
            // An empty schedule swaps the list for the no-data text, and a non-empty one does the
            // reverse, so only one of the two is visible.
            if (examList.size() != 0) {
                // The layout manager, animator and adapter are set up only once data exists. Until
                // then the RecyclerView has no adapter.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                ExamScheduleAdapter adapter = new ExamScheduleAdapter(ExamListActivity.this, examList);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            // A "response" other than "1" shows the server's message, and the view visibilities
            // stay as they were.
            Toast.makeText(ExamListActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

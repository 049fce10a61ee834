/*
 * Fetches the study material for the child id held in preferences and shows it in a RecyclerView,
 * or a no-data text when the list comes back empty. onCreate binds the views, sets up the toolbar
 * and calls getList. getList checks connectivity and hands a new CommanAsynkTask to requestList,
 * and the answer arrives in getResponse, which reads only the result. getListTitle and requestList
 * are the two hooks a subclass overrides to reuse this screen for another list of the same model.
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
import com.tech.shs_khoor.adapter.StudyMaterialAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.StudyMaterialModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists study material for the child id stored in preferences. Each row's download icon fetches its file.
 * SyllabusActivity shows the syllabus files the same way.
 */
public class StudyMaterialActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Set in onCreate before getList runs, so requestList can read the child id from it, including
     * in a subclass override.
     */
    SharePreferenceClass prefs;

    /**
     * Starts empty and is replaced whole by the server's list on each successful answer; the
     * adapter receives that same list object.
     */
    ArrayList<StudyMaterialModel.Data> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        dataList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title comes from the hook, so a subclass changes it without touching onCreate.
        getSupportActionBar().setTitle(getListTitle());

        // The request goes out last, after the views and prefs exist, because its answer fills
        // recyclerviewCommon and tvNodata.
        getList();
    }

    protected String getListTitle() {
        return "Study Material List";
    }

    /**
     * Sends the child id and the tag "studyMaterial". getResponse casts the answer to
     * StudyMaterialModel, so an override must request a call whose answer has that type, or the
     * cast throws.
     */
    protected void requestList(CommanAsynkTask task) {
        task.getStudyMaterial(prefs.getChildId(), "studyMaterial");
    }

    private void getList() {
        // Offline, no request is made and the screen keeps the layout's initial state; nothing
        // retries later.
        if (ConnectionDetector.isConnectingToInternet(StudyMaterialActivity.this)) {
            requestList(new CommanAsynkTask(StudyMaterialActivity.this));
        } else {
            Toast.makeText(StudyMaterialActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        StudyMaterialModel model = (StudyMaterialModel) result;
        // A response of "1", in any letter case, means success. Any other value shows the server's
        // msg as a toast and leaves the views as they were.
        if (model.getResponse().equalsIgnoreCase("1")) {
            dataList = model.getData();
            // An empty list hides the RecyclerView and shows the no-data text.
            if (dataList.size() != 0) {
                // The layout manager, animator and adapter are set fresh on each successful
                // answer, so a repeat answer replaces the list instead of adding to it.
                LinearLayoutManager layoutManager = new LinearLayoutManager(StudyMaterialActivity.this);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                StudyMaterialAdapter adapter = new StudyMaterialAdapter(StudyMaterialActivity.this, dataList);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(StudyMaterialActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen; the event still goes on to super.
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

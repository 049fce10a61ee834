/*
 * Screen that lists downloadable study-material entries for the selected child. onCreate binds the
 * views, sets up the toolbar and starts a request through CommanAsynkTask keyed by the stored
 * child id. The result arrives later in getResponse, which fills the RecyclerView with a
 * StudyMaterialAdapter or shows the empty-state text. Views must be bound before the request is
 * sent, since the callback writes to them.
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
import com.tech.shs_khoor.adapter.StudyMaterialAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.StudyMaterialModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class OtherDownloadActivity extends AppCompatActivity implements ApiResponse{

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    SharePreferenceClass prefs;

    /**
     * Starts empty and is replaced wholesale by the server list in getResponse; nothing here
     * appends to it.
     */
    ArrayList<StudyMaterialModel.Data> downloadList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_download);
        // Must run right after setContentView so recyclerviewCommon and tvNodata exist before
        // getResponse uses them.
        ButterKnife.bind(this);
        prefs=new SharePreferenceClass(this);
        downloadList=new ArrayList<>();

        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Other Download List");

        getOtherDownload();
    }
    private void getOtherDownload() {

        // Offline, only a toast is shown and no request is made, so the list and empty-state text
        // keep their layout defaults.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            // The tag passed is "other"; getResponse ignores the tag and treats every response as
            // a StudyMaterialModel.
            new CommanAsynkTask(OtherDownloadActivity.this).getOtherDownload(prefs.getChildId(),"other");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object tag) {
        StudyMaterialModel model = (StudyMaterialModel) response;
        // Response code "1", matched case-insensitively, means success; any other value shows the
        // server message instead.
        if(model.getResponse().equalsIgnoreCase("1")){

            downloadList=model.getData();

            // Exactly one of the list and the empty-state text ends up visible: a list of three
            // items shows the RecyclerView, an empty list shows tvNodata.
            if(downloadList.size()!=0)
            {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recyclerviewCommon.setLayoutManager(linearLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                StudyMaterialAdapter studyMaterialAdapter = new StudyMaterialAdapter(this, downloadList);
                recyclerviewCommon.setAdapter(studyMaterialAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            }else{

                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);

            }

        }
        else{
            Toast.makeText(this,model.getMsg(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows the image folders as a two-column grid. onCreate binds the views, sets up the toolbar with
 * an up arrow and calls getFolderName, which starts a request through CommanAsynkTask tagged
 * "folder" when a connection is present. The reply arrives in getResponse, which checks the tag
 * and reads the response code. On success it either builds the grid with a FolderGalleryAdapter or
 * shows the empty-state text; a code other than "1" shows the server's message in a toast instead.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.FolderGalleryAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.FolderNameModule;
import com.tech.shs_khoor.model.GalleryModel;
import com.tech.shs_khoor.model.StudentFeesModule;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Implements ApiResponse so that getResponse can receive replies for requests started with this
 * activity passed to CommanAsynkTask.
 */
public class FolderActivity extends AppCompatActivity implements ApiResponse {


    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    ArrayList<GalleryModel.Data> galleryList;
    SharePreferenceClass prefs;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Replaced wholesale by the list in the reply; the empty list from onCreate only stands until
     * then.
     */
    ArrayList<FolderNameModule.FolderDetail> folderNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        // Must run after setContentView, because the bindings look the views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        galleryList = new ArrayList<>();
        folderNameList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Folder");

        getFolderName();
    }

    private void getFolderName() {
        // When offline, no request is sent, so the screen keeps its initial views and only a toast
        // appears.
        if(ConnectionDetector.isConnectingToInternet(FolderActivity.this)){
            new CommanAsynkTask(FolderActivity.this).getImageFolders("folder");
        }else{
            Toast.makeText(FolderActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        // The tag compared here is the same string passed to getImageFolders; a reply with any
        // other tag is ignored.
        if(requestType.equals("folder")){
            FolderNameModule model = (FolderNameModule)result;
            // "1" in any case marks success; anything else, for example "0", leads to the toast
            // with the server message.
            if(model.getResponse().equalsIgnoreCase("1")) {
                folderNameList=model.getFolderDetail();
                if (folderNameList.size() != 0) {
                    GridLayoutManager layoutManager;
                    // Two columns, vertical scrolling, not reversed: five folders fill rows of 2,
                    // 2 and 1.
                    layoutManager = new GridLayoutManager(FolderActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    recyclerviewCommon.setLayoutManager(layoutManager);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                    FolderGalleryAdapter folderGalleryAdapter = new FolderGalleryAdapter(FolderActivity.this, folderNameList);
                    recyclerviewCommon.setAdapter(folderGalleryAdapter);
                    // Only one of the two views is visible at a time: the grid when there are
                    // folders, the no-data text otherwise.
                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            }
            else {
                Toast.makeText(FolderActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen; the item is still passed to super afterwards.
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

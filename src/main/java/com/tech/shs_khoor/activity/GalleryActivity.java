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
import com.tech.shs_khoor.adapter.GalleryAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.FolderNameModule;
import com.tech.shs_khoor.model.GalleryModel;
import com.tech.shs_khoor.model.StudentFeesModule;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Shows the images of one folder, chosen by the "folderId" extra, as a two-column grid.
 */
public class GalleryActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    ArrayList<GalleryModel.Data> galleryImageList2;
    ArrayList<GalleryModel.Data> galleryImageList;
    SharePreferenceClass prefs;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    String folderId;
    ArrayList<FolderNameModule.FolderDetail> folderNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        galleryImageList2 = new ArrayList<>();
        galleryImageList = new ArrayList<>();
        folderNameList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Gallery");

        // A missing extras bundle or "folderId" throws here and is caught, so folderId stays null.
        // An empty string also leaves it null.
        try{
            if(getIntent().getExtras().getString("folderId").length()!=0){
                folderId=getIntent().getExtras().getString("folderId");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        getGelleryImage();
    }
    private void getGelleryImage() {
        if(ConnectionDetector.isConnectingToInternet(GalleryActivity.this)){
            // This fetches the whole gallery. Filtering by folder happens in getResponse.
            new CommanAsynkTask(GalleryActivity.this).getGalleryImage("gallery");
        }else{
            Toast.makeText(GalleryActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
    public void getResponse(Object result, Object requestType) {
        if(requestType.equals("gallery")){
            GalleryModel model = (GalleryModel) result;
            if(model.getResponse().equalsIgnoreCase("1")) {
                galleryImageList2=model.getData();
                if (galleryImageList2.size() != 0) {
                // Keeps only items whose folder id equals folderId, ignoring case. If folderId is
                // null, equalsIgnoreCase returns false, so nothing matches.
                for(int i=0; i<galleryImageList2.size(); i++){
                    if(galleryImageList2.get(i).getFolder_id().equalsIgnoreCase(folderId)){
                        galleryImageList.add(galleryImageList2.get(i));
                    }
                }
                    // When no item matches, neither visibility is changed here, so both views keep
                    // their layout state.
                    if (galleryImageList.size() != 0) {
                        GridLayoutManager layoutManager1;
                        layoutManager1 = new GridLayoutManager(GalleryActivity.this, 2, GridLayoutManager.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(layoutManager1);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        GalleryAdapter milkReadDetailAdapter = new GalleryAdapter(GalleryActivity.this, galleryImageList);
                        recyclerviewCommon.setAdapter(milkReadDetailAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            }
            else {
                Toast.makeText(GalleryActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

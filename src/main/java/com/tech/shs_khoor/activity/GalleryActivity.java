/*
 * Shows the gallery images that belong to one folder as a two-column grid. onCreate reads the
 * folder id from the intent extras and calls getGelleryImage, which fetches every gallery image
 * under the tag "gallery". getResponse keeps only the images whose folder id matches, ignoring
 * case, copies them into galleryImageList and binds a GalleryAdapter over that list. A reply with
 * no images shows the empty-state text, and a code other than "1" shows the server's message.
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
import com.tech.shs_khoor.adapter.GalleryAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.FolderNameModule;
import com.tech.shs_khoor.model.GalleryModel;
import com.tech.shs_khoor.model.StudentFeesModule;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    /**
     * Holds every image in the reply, across all folders.
     */
    ArrayList<GalleryModel.Data> allImageList;
    /**
     * Holds only the images of folderId; the adapter is built over this list.
     */
    ArrayList<GalleryModel.Data> galleryImageList;
    SharePreferenceClass prefs;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Stays null when the extra is absent or empty.
     */
    String folderId;
    ArrayList<FolderNameModule.FolderDetail> folderNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        allImageList = new ArrayList<>();
        galleryImageList = new ArrayList<>();
        folderNameList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Gallery");

        // If there are no extras, getExtras() returns null and the call throws; the catch logs it
        // and the screen still loads with folderId null.
        try{
            // An empty string is skipped, so folderId stays null in that case too.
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
            // The request is not limited to one folder; filtering happens after the reply, in
            // getResponse.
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
        // The tag matches the one passed to getGalleryImage; replies with other tags are ignored.
        if(requestType.equals("gallery")){
            GalleryModel model = (GalleryModel) result;
            if(model.getResponse().equalsIgnoreCase("1")) {
                allImageList=model.getData();
                if (allImageList.size() != 0) {
                for(int i=0; i<allImageList.size(); i++){
                    // equalsIgnoreCase returns false for a null folderId, so nothing matches then.
                    // For example, folderId "3" keeps items with folder id "3" and drops those
                    // with "4".
                    if(allImageList.get(i).getFolder_id().equalsIgnoreCase(folderId)){
                        galleryImageList.add(allImageList.get(i));
                    }
                }
                    // The views are changed here only when at least one image matched.
                    if (galleryImageList.size() != 0) {
                        GridLayoutManager layoutManager;
                        // Two columns, vertical, not reversed: three images fill one full row and
                        // half of a second.
                        layoutManager = new GridLayoutManager(GalleryActivity.this, 2, GridLayoutManager.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(layoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        GalleryAdapter galleryAdapter = new GalleryAdapter(GalleryActivity.this, galleryImageList);
                        recyclerviewCommon.setAdapter(galleryAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reached only when the reply holds no images at all.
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

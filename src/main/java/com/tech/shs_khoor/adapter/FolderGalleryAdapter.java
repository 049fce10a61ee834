/*
 * Lists gallery folders by name and opens GalleryActivity for the folder whose icon is tapped.
 * Each row binds one FolderNameModule.FolderDetail. The click starts the activity from the
 * constructor's context and passes the folder's id under the key "folderId".
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.activity.GalleryActivity;
import com.tech.shs_khoor.model.FolderNameModule;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.List;

public class FolderGalleryAdapter extends RecyclerView.Adapter<FolderGalleryAdapter.MyViewHolder> {

    private List<FolderNameModule.FolderDetail> albumList;
    Context mContext;

    SharePreferenceClass prefs;

    public FolderGalleryAdapter(Context mContext, List<FolderNameModule.FolderDetail> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.prefs = new SharePreferenceClass(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // album is looked up per bind, and the listener below captures it, so a recycled holder's
        // new listener opens its new folder.
        FolderNameModule.FolderDetail album = albumList.get(position);
        holder.tvName.setText(album.getName());

        // Only the folder image is clickable; the name text has no listener.
        holder.ivFolderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, GalleryActivity.class);
                i.putExtra("folderId", album.getId());
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor, read on each call.
        return albumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFolderName;
        TextView tvName;

        /**
         * Both views are found once per holder and reused for every folder it later shows.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFolderName = itemView.findViewById(R.id.ivFolderName);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
